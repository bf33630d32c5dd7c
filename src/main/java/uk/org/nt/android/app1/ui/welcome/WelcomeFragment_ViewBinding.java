package uk.org.nt.android.app1.ui.welcome;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

/**
 * Looks up each view by id into the fragment's fields and wires the two click handlers. unbind
 * undoes all of it.
 */
public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  private View view7f0a0304;

  private View view7f0a022a;

  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    target.mWelcomePager = Utils.findRequiredViewAsType(source, 2131362689, "field 'mWelcomePager'", ViewPager.class);
    target.mWelcomePagerIndicator = Utils.findRequiredViewAsType(source, 2131362690, "field 'mWelcomePagerIndicator'", CirclePageIndicator.class);
    target.mIcon = Utils.findRequiredViewAsType(source, 2131362186, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, 2131362639, "field 'mTitle'", FeatureTextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, 2131362029, "field 'mDescription'", FeatureTextView.class);
    target.mDescriptionLink = Utils.findRequiredViewAsType(source, 2131362031, "field 'mDescriptionLink'", FeatureTextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, 2131362578, "field 'mSubtitle'", FeatureTextView.class);
    target.mLeafIcon = Utils.findRequiredViewAsType(source, 2131362220, "field 'mLeafIcon'", ImageView.class);
    View view;
    // The start button's view is kept so unbind can remove its listener. The listener captures the
    // fragment.
    view = Utils.findRequiredView(source, 2131362564, "field 'mStartButton' and method 'onStartClick'");
    target.mStartButton = Utils.castView(view, 2131362564, "field 'mStartButton'", FeatureButton.class);
    view7f0a0304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    // The Next button's view is kept in its own field for the same reason.
    view = Utils.findRequiredView(source, 2131362346, "field 'mNextButton' and method 'onNextButtonClicked'");
    target.mNextButton = Utils.castView(view, 2131362346, "field 'mNextButton'", FeatureButton.class);
    view7f0a022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
    target.mAdditionalImage = Utils.findRequiredViewAsType(source, 2131361869, "field 'mAdditionalImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeFragment target = this.target;
    // A second unbind throws IllegalStateException. target is nulled before the fields are
    // cleared.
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

    // Removing the listeners stops these views from holding the fragment through their captured
    // target once it is unbound.
    view7f0a0304.setOnClickListener(null);
    view7f0a0304 = null;
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
  }
}
