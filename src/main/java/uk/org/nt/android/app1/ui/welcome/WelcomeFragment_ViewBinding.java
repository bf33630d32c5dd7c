/*
 * Connects a WelcomeFragment to its inflated layout. The constructor looks up every bound view by
 * id, casts it to the field's type and assigns it, and wires the start and next buttons to
 * onStartClick and onNextButtonClicked through debouncing click listeners. unbind reverses this by
 * clearing the fields and the two listeners, and it may be called only once. WelcomeFragment keeps
 * the result of ButterKnife.bind in unbinder, which is how this class is reached.
 */
package uk.org.nt.android.app1.ui.welcome;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  /**
   * Kept so unbind can detach the start button's listener; view7f0a022a does the same for the next
   * button.
   */
  private View view7f0a0304;

  private View view7f0a022a;

  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout, so a layout that lacks any of
    // these views fails at bind time.
    target.mWelcomePager = Utils.findRequiredViewAsType(source, R.id.welcome_pager, "field 'mWelcomePager'", ViewPager.class);
    target.mWelcomePagerIndicator = Utils.findRequiredViewAsType(source, R.id.welcome_pager_indicator, "field 'mWelcomePagerIndicator'", CirclePageIndicator.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", FeatureTextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", FeatureTextView.class);
    target.mDescriptionLink = Utils.findRequiredViewAsType(source, R.id.description_link, "field 'mDescriptionLink'", FeatureTextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", FeatureTextView.class);
    target.mLeafIcon = Utils.findRequiredViewAsType(source, R.id.leaf_icon, "field 'mLeafIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_button, "field 'mStartButton' and method 'onStartClick'");
    target.mStartButton = Utils.castView(view, R.id.start_button, "field 'mStartButton'", FeatureButton.class);
    view7f0a0304 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not run onStartClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'mNextButton' and method 'onNextButtonClicked'");
    target.mNextButton = Utils.castView(view, R.id.next_button, "field 'mNextButton'", FeatureButton.class);
    view7f0a022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
    target.mAdditionalImage = Utils.findRequiredViewAsType(source, R.id.additional_image, "field 'mAdditionalImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelcomePager = null;
    target.mWelcomePagerIndicator = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mDescriptionLink = null;
    target.mSubtitle = null;
    target.mLeafIcon = null;
    target.mStartButton = null;
    target.mNextButton = null;
    target.mAdditionalImage = null;

    // Listeners are removed so the button views no longer hold a reference back to the fragment
    // through the click handlers.
    view7f0a0304.setOnClickListener(null);
    view7f0a0304 = null;
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
  }
}
