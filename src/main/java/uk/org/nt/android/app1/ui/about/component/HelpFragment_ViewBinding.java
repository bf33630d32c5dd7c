/*
 * Binds the help container view into HelpFragment and clears it again. findRequiredViewAsType
 * fails if the id is missing or the view is not a LinearLayout.
 */
package uk.org.nt.android.app1.ui.about.component;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    target.mSettingsHelpContent = Utils.findRequiredViewAsType(source, R.id.settings_help_content, "field 'mSettingsHelpContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingsHelpContent = null;
  }
}
