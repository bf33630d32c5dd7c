/*
 * Shows the onboarding pages in a ViewPager, but instead of drawing content inside each page it
 * redraws one shared set of fragment-level views (title, description, icons, buttons) from the
 * adapter's data for whichever page sits nearest the centre, and fades them by scroll offset.
 * While the fragment is resumed, a local broadcast receiver records whether a place-update fetch
 * exception arrived, and that flag is passed on to HomeActivity when the user leaves. The Start
 * button either leaves at once or first asks about location settings, depending on stored
 * preferences and the location monitor. Both outcomes mark onboarding as shown and replace the
 * task with HomeActivity, and accessibility text announces the page number as pages change.
 */
package uk.org.nt.android.app1.ui.welcome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.service.BasePlaceUpdateService;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.PermissionCallback;
import uk.org.nt.android.app1.ui.widget.SizedSpan;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.SelectableLinkMovementMethod;

/**
 * Hosted by WelcomeActivity, whose location monitor, location dialog and finish are used by the
 * Start flow.
 */
public class WelcomeFragment extends BaseFragment<WelcomeActivity> {
    @Inject
    protected PreferenceManager mPreferenceManager;
    @Inject
    AdobeAnalytics mAdobeAnalytics;
    private WelcomeAdapter mAdapter;
    /**
     * Set only by the receiver and read only in dismissWelcomeScreen; once true it stays true for
     * the fragment's life.
     */
    private boolean mIsPlaceUpdatesExcessive;

    private final BroadcastReceiver mPlaceUpdatesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Both the action and a MESSAGE extra are required, so an exception broadcast without
            // that extra is ignored.
            if (BasePlaceUpdateService.ACTION_FETCH_EXCEPTION.equals(action) && intent.hasExtra("MESSAGE")) {
                Timber.w("[APP] Received excessive places updates notification during welcome screens presentation");
                mIsPlaceUpdatesExcessive = true;
            }
        }
    };

    @BindView(R.id.welcome_pager)
    protected ViewPager mWelcomePager;

    @BindView(R.id.welcome_pager_indicator)
    protected CirclePageIndicator mWelcomePagerIndicator;

    @BindView(R.id.icon)
    protected ImageView mIcon;

    @BindView(R.id.title)
    protected FeatureTextView mTitle;

    @BindView(R.id.description)
    protected FeatureTextView mDescription;

    @BindView(R.id.description_link)
    protected FeatureTextView mDescriptionLink;

    @BindView(R.id.subtitle)
    protected FeatureTextView mSubtitle;

    @BindView(R.id.leaf_icon)
    protected ImageView mLeafIcon;

    @BindView(R.id.next_button)
    protected FeatureButton mNextButton;

    @BindView(R.id.start_button)
    protected FeatureButton mStartButton;

    @BindView(R.id.additional_image)
    protected ImageView mAdditionalImage;

    /**
     * The bundle goes straight to setArguments; no member of this class reads the arguments back.
     */
    public static WelcomeFragment newInstance(final Bundle bundle) {
        final WelcomeFragment fragment = new WelcomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delegates unchanged to the superclass default.
     */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onCreate(final Bundle state) {
        setManagesToolbar(true);
        super.onCreate(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        // Bindings must exist before setupPager, which uses the pager, the indicator and the start
        // button.
        unbinder = ButterKnife.bind(this, view);
        setupPager();
        return view;
    }

    @OnClick(R.id.next_button)
    void onNextButtonClicked() {
        // Smooth-scrolls one page forward; on the last page ViewPager clamps the index, so the
        // click changes nothing.
        mWelcomePager.setCurrentItem(mWelcomePager.getCurrentItem() + 1, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdobeAnalytics.trackJustScreenName("Onboarding Screen", "Onboarding");
        IntentFilter intentFilter = new IntentFilter(BasePlaceUpdateService.ACTION_FETCH_EXCEPTION);
        // Unregistering first keeps repeated resumes from registering the same receiver twice; it
        // stays registered through pause and is removed only in onDestroy.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mPlaceUpdatesReceiver);
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mPlaceUpdatesReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mPlaceUpdatesReceiver);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.start_button)
    protected void onStartClick() {
        // The checks short-circuit left to right, so the location monitor is queried only when
        // none of the three stored flags is set.
        if (mPreferenceManager.isOnboardingScreenShown() || mPreferenceManager.isLegacyWelcomeScreenShown() || mPreferenceManager.isLocationSettingsChecked() || mActivity.getLocationMonitor().checkLocationSettingsEnabled()) {
            dismissWelcomeScreen();
        } else {
            // Denied and granted both end in the same dismissal; the outcome only changes what is
            // logged.
            mActivity.showEnableLocationDialog(new PermissionCallback() {
                @Override
                public void onPermissionDenied(final String permission) {
                    Timber.d("[PERMISSION] Permission %s - denied", permission);
                    dismissWelcomeScreen();
                }

                @Override
                public void onPermissionGranted(final String permission) {
                    Timber.d("[PERMISSION] Permission %s - accepted", permission);
                    dismissWelcomeScreen();
                }
            });
        }
    }

    protected void setupPager() {
        // Kept in mAdapter because the transformer reads its data list and count directly.
        mAdapter = new WelcomeAdapter(getContext());
        mWelcomePager.setAdapter(mAdapter);
        mWelcomePager.setPageTransformer(true, new WelcomeTransformer());
        mWelcomePagerIndicator.setViewPager(mWelcomePager);
        // Keeps up to four pages on each side of the current one alive instead of ViewPager's
        // default of one.
        mWelcomePager.setOffscreenPageLimit(4);
        mStartButton.setText(R.string.welcome_start);
        // Runs last because the page text reads the adapter count, which needs the adapter set
        // above.
        setupAccessibility();
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    private void setupAccessibility() {
        mWelcomePagerIndicator.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(final View host, final AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                // When the indicator gains accessibility focus, its spoken description is replaced
                // with the current page text.
                if (host instanceof CirclePageIndicator) {
                    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        event.setContentDescription(getPageForAccessibility(mWelcomePager.getCurrentItem()));
                    }
                }
            }
        });
        // Registered on the indicator, which was attached to the pager above and passes on its
        // page changes.
        mWelcomePagerIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int pageNo) {
                announcePageForAccessibility(pageNo);
            }
        });
        // Announces the page shown at setup time, before any page change has happened.
        announcePageForAccessibility(mWelcomePager.getCurrentItem());
    }

    private void announcePageForAccessibility(final int pageNo) {
        mWelcomePagerIndicator.announceForAccessibility(getPageForAccessibility(pageNo));
    }

    private String getPageForAccessibility(final int pageNo) {
        // Page numbers are spoken 1-based: index 0 in a 4-page adapter formats as 1 and 4.
        return getString(R.string.accessibility_welcome_page, pageNo + 1, mWelcomePager.getAdapter().getCount());
    }

    private void dismissWelcomeScreen() {
        // Recorded before leaving, which makes the first check in onStartClick true on later
        // visits.
        mPreferenceManager.setOnboardingScreenShown();
        final Intent homeIntent = new Intent(mActivity, HomeActivity.class);
        //If there was a place updates fetch exception we pass it on to the home screen
        if (mIsPlaceUpdatesExcessive) {
            homeIntent.putExtra("arg_high_places_update", true);
        }
        // NEW_TASK with CLEAR_TASK empties the task so Back from HomeActivity cannot return here,
        // and finish then also ends the welcome activity.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
        mActivity.finish();
    }

    /**
     * Ignores the page views' own content and instead refills the fragment's shared views from the
     * adapter entry whose index is stored in the page's tag.
     */
    public class WelcomeTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(final View page, final float position) {
            // Only positions in (-1, 1] are handled; pages a full page or more off screen return
            // at once.
            if (position <= -1.0F || !(position <= 1.0F)) {
                return;
            }
            //Replace the contents of the views with the data from the adapter - as the position changes do have a way of checking that here.
            final float prePage = Math.abs(Math.abs(position) - 1.0F);
            // Below 0.5 the page is more than half a page off centre, so during a swipe only the
            // page nearest the centre writes into the shared views.
            if (prePage < 0.5) {
                return;
            }

            // The tag must hold an Integer index into mAdapter.data; the cast fails on a missing
            // or non-integer tag.
            int myPage = (int) page.getTag();
            final WelcomeContent current = mAdapter.data.get(myPage);
            // Make sure the 'next' page is also 'filled' - we present it when we move over the 50% mark.
            //  this gives a better look when scrolling left/right

            final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
            final int topMarginTitle = (int)getResources().getDimension(R.dimen.trust_space_double);
            mTitle.setText(current.title);

            SpannableStringBuilder mainText = new SpannableStringBuilder(current.description);
            // Only SizedSpan entries are applied, each over its own start and end; other
            // CharacterStyle types in the list are skipped.
            for (CharacterStyle internal: current.spanList) {
                if (internal instanceof SizedSpan) {
                    SizedSpan span = (SizedSpan) internal;
                    mainText.setSpan(internal, span.getStart(), span.getEnd(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

            if (current.subtitle != null) {
                SpannableStringBuilder subTitle = new SpannableStringBuilder(current.subtitle);
                for (CharacterStyle internal : current.subtitleSpanList) {
                    if (internal instanceof SizedSpan) {
                        SizedSpan span = (SizedSpan) internal;
                        subTitle.setSpan(internal, span.getStart(), span.getEnd(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                mSubtitle.setText(subTitle);
            } else {
                mSubtitle.setText("");
            }

            // An existing LinkMovementMethod is kept; otherwise the selectable link method is
            // installed so that link spans in the description respond to touches.
            if (!(mDescription.getMovementMethod() instanceof LinkMovementMethod)) {
                mDescription.setMovementMethod(SelectableLinkMovementMethod.getInstance());
            }
            mDescription.setText(mainText);

            if (current.descriptionLink != null) {
                SpannableStringBuilder spannable = new SpannableStringBuilder(current.descriptionLink);
                // descriptionSpanStyle must be a SizedSpan; it supplies only the range, and a new
                // UnderlineSpan is what gets applied.
                SizedSpan placeHolder = (SizedSpan) current.descriptionSpanStyle;
                spannable.setSpan(new UnderlineSpan(), placeHolder.getStart(), placeHolder.getEnd(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mDescriptionLink.setText(spannable);
                mDescriptionLink.setOnClickListener(current.descriptionLinkListener);
            } else {
                mDescriptionLink.setText("");
            }

            // Zero means no extra image, and the previous page's drawable is cleared.
            if (current.additionalImage != 0) {
                mAdditionalImage.setImageResource(current.additionalImage);
            } else {
                mAdditionalImage.setImageDrawable(null);
            }

            // An icon id of zero hides the icon entirely rather than leaving empty space.
            mIcon.setVisibility(current.icon != 0 ? View.VISIBLE : View.GONE);
            mIcon.setImageResource(current.icon);

            // Margins are reapplied from dimension resources on every pass, so they never depend
            // on the previous page.
            lp.setMargins((int)getResources().getDimension(R.dimen.trust_space_single), topMarginTitle,0, 0);
            mTitle.setLayoutParams(lp);
            mLeafIcon.setVisibility(current.showNtLogo ? View.VISIBLE : View.INVISIBLE);
            mNextButton.setVisibility(current.showNext ? View.VISIBLE : View.GONE);
            mStartButton.setVisibility(current.showActionButton ? View.VISIBLE : View.GONE);
            // The start button's text changes only for pages that show the button; otherwise the
            // last title set stays.
            if (current.showActionButton) {
                mStartButton.setText(current.actionButtonTitle);
            }

            // Maps prePage from 0.5..1 onto 0..1: prePage 0.7 gives alpha 0.4, the centre gives 1,
            // and half a page off gives 0.
            float transformY = mapValue(prePage, .5f, 1.0f, 0.0f, 1.0f);
            mIcon.setAlpha(transformY);
            mTitle.setAlpha(transformY);
            mDescription.setAlpha(transformY);
            mAdditionalImage.setAlpha(transformY);

            // If we are on the last page then make both next button & logo 'alpha' as 1.0
            float logoAlpha = 1.0F;
            float nextAlpha = 1.0F;
            // While a page other than the last slides left (position below zero), the logo and
            // next button keep alpha 1 if the following page also shows them; otherwise they fade
            // with transformY.
            if (myPage != mAdapter.getCount() - 1 && position < 0.0F) {
                //page will be the one we are looking at (position -1 to -.5) so
                // provide the alpha based on the thing that is currently 'filling' the screen
                final WelcomeContent pageContent = mAdapter.data.get(myPage + 1);
                logoAlpha = pageContent.showNtLogo ? logoAlpha : transformY;
                nextAlpha = pageContent.showNext ? nextAlpha : transformY;
            }
            mNextButton.setAlpha(nextAlpha);
            mLeafIcon.setAlpha(logoAlpha);

        }

        /**
         * Linear rescale from [low1, high1] to [low2, high2]; low1 and high1 must differ.
         */
        private float mapValue(final float value, final float low1, final float high1, final float low2, final float high2) {
            return low2 + (value - low1) * (high2 - low2) / (high1 - low1);
        }
    }
}
