/*
 * Binds DiscoverListFragment's views and click handlers from an inflated view tree, on top of the
 * base recycler binding that super sets up first. The loading view and intro background are
 * required. The alert containers, notice texts and the four buttons are optional and may stay
 * null, so a listener is attached only when its button exists. Each clicked view is kept in a
 * field so unbind can detach its listener. unbind nulls the fragment's view fields, removes the
 * listeners and calls super.unbind last.
 */
package uk.org.nt.android.app1.ui.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseRecyclerViewFragment_ViewBinding;
import uk.org.nt.android.app1.ui.widget.LoadingLayout;

public class DiscoverListFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private DiscoverListFragment target;

  /**
   * Set only when the button was found, so unbind removes a listener only where one was attached.
   * A null value means the layout had no such view.
   */
  private View view2131362358;

  private View view2131362357;

  private View view2131362026;

  private View view2131362027;

  public DiscoverListFragment_ViewBinding(final DiscoverListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type. The quoted text
    // names the field in that error.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", LoadingLayout.class);
    target.mIntroBackground = Utils.findRequiredViewAsType(source, R.id.intro_background, "field 'mIntroBackground'", ImageView.class);
    // Plain findViewById with no type check: these containers are left null when the layout lacks
    // them.
    target.mDeprecationAlertView = source.findViewById(R.id.alert_deprecation_container);
    target.mAppNoticeAlertView = source.findViewById(R.id.alert_app_notice_container);
    target.appNoticeTitleView = Utils.findOptionalViewAsType(source, R.id.app_notice_title, "field 'appNoticeTitleView'", TextView.class);
    target.appNoticeMessageView = Utils.findOptionalViewAsType(source, R.id.app_notice_message, "field 'appNoticeMessageView'", TextView.class);
    View view2131362358 = source.findViewById(R.id.single_button_action);
    // The cast runs before the null check, so this field is simply null when the layout has no
    // single_button_action view.
    target.appNoticePositiveActionView = Utils.castView(view2131362358, R.id.single_button_action, "field 'appNoticePositiveActionView'", TextView.class);
    if (view2131362358 != null) {
      this.view2131362358 = view2131362358;
      // The debouncing listener ignores a click that follows another too closely, so a double tap
      // does not run the handler twice.
      view2131362358.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNoticeActionClick();
        }
      });
    }
    View view2131362357 = source.findViewById(R.id.negative_button_action);
    target.appNoticeNegativeActionView = Utils.castView(view2131362357, R.id.negative_button_action, "field 'appNoticeNegativeActionView'", TextView.class);
    if (view2131362357 != null) {
      this.view2131362357 = view2131362357;
      view2131362357.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNoticeDismissClick();
        }
      });
    }
    // The dismiss and link views only receive click handlers. No fragment field refers to them.
    View view2131362026 = source.findViewById(R.id.deprecation_dismiss);
    if (view2131362026 != null) {
      this.view2131362026 = view2131362026;
      view2131362026.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDeprecationDismissClick();
        }
      });
    }
    View view2131362027 = source.findViewById(R.id.deprecation_link);
    if (view2131362027 != null) {
      this.view2131362027 = view2131362027;
      view2131362027.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDeprecationWebClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    DiscoverListFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call fails at the check above.
    this.target = null;

    target.mLoadingView = null;
    target.mIntroBackground = null;
    target.mDeprecationAlertView = null;
    target.mAppNoticeAlertView = null;
    target.appNoticeTitleView = null;
    target.appNoticeMessageView = null;
    target.appNoticePositiveActionView = null;
    target.appNoticeNegativeActionView = null;

    if (view2131362358 != null) {
      view2131362358.setOnClickListener(null);
      view2131362358 = null;
    }
    if (view2131362357 != null) {
      view2131362357.setOnClickListener(null);
      view2131362357 = null;
    }
    if (view2131362026 != null) {
      view2131362026.setOnClickListener(null);
      view2131362026 = null;
    }
    if (view2131362027 != null) {
      view2131362027.setOnClickListener(null);
      view2131362027 = null;
    }

    // The base bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
