/*
 * Finds the title and content views of a SettingsGridLayout by id and stores them as plain views
 * with no type check. unbind clears both fields, once per binding.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class SettingsGridLayout_ViewBinding implements Unbinder {
  private SettingsGridLayout target;

  public SettingsGridLayout_ViewBinding(SettingsGridLayout target) {
    this(target, target);
  }

  public SettingsGridLayout_ViewBinding(SettingsGridLayout target, View source) {
    this.target = target;

    // A missing id makes the lookup fail, naming the quoted field.
    target.mTitleView = Utils.findRequiredView(source, R.id.title, "field 'mTitleView'");
    target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
  }

  @Override
  public void unbind() {
    SettingsGridLayout target = this.target;
    // A repeated unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mContentLayout = null;
  }
}
