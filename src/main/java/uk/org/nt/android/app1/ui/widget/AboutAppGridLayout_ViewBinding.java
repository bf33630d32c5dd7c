/*
 * Finds the intro and button views by id inside a source view and stores them on an
 * AboutAppGridLayout, then clears both fields on unbind.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class AboutAppGridLayout_ViewBinding implements Unbinder {
  private AboutAppGridLayout target;

  public AboutAppGridLayout_ViewBinding(AboutAppGridLayout target) {
    // The layout is used as its own source, so the ids are searched among its own children.
    this(target, target);
  }

  public AboutAppGridLayout_ViewBinding(AboutAppGridLayout target, View source) {
    this.target = target;

    target.mIntroLayout = Utils.findRequiredView(source, R.id.about_app_intro_layout, "field 'mIntroLayout'");
    target.mButtonLayout = Utils.findRequiredView(source, R.id.about_app_button_layout, "field 'mButtonLayout'");
  }

  @Override
  public void unbind() {
    AboutAppGridLayout target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroLayout = null;
    target.mButtonLayout = null;
  }
}
