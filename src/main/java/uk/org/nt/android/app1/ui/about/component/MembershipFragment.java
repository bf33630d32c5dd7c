/*
 * Shows the membership screen. onCreateView inflates and binds the layout, wraps it in
 * MembershipView and links its button to a view model scoped to this fragment. Observing that
 * model opens the become-a-member page with a tracking code appended. The title is set last.
 * onActivityCreated then hooks the view's scrolling to the host toolbar and title, and each
 * onResume reports the screen to analytics.
 */
package uk.org.nt.android.app1.ui.about.component;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.about.base.BaseAboutFragment;
import uk.org.nt.android.app1.ui.about.event.ButtonEventType;
import uk.org.nt.android.app1.ui.about.view.MembershipView;
import uk.org.nt.android.app1.ui.about.viewmodel.AboutSingleEventViewModel;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AnalyticsUtils;
import uk.org.nt.android.app1.util.WebUtils;

public class MembershipFragment extends BaseAboutFragment {
    /**
     * Assigned in onCreateView and read in onActivityCreated, so it is null before the view
     * exists.
     */
    private MembershipView mView;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_membership, container, false);
        // Keeps the binder in unbinder, as HelpFragment does.
        unbinder = ButterKnife.bind(this, rootView);
        mView = new MembershipView(rootView);

        final AboutSingleEventViewModel viewModel = new ViewModelProvider(this).get(AboutSingleEventViewModel.class);
        // Bound to the view lifecycle, so the observer stops with the view and is added again
        // whenever the view is recreated.
        viewModel.getAction().observe(getViewLifecycleOwner(), event -> {
            switch (event) {
                case BUTTON_CLICK_LISTENER:
                    String url = AnalyticsUtils.appendTrackingCodeTo(getString(R.string.url_membership_become_member));
                    WebUtils.openUrlExternally(getContext(), url, this);
                    break;
            }
        });
        // The listener only fires the action through the view model; the page is opened by the
        // observer above.
        mView.registerButtonClick(v -> viewModel.fireAction(ButtonEventType.BUTTON_CLICK_LISTENER));

        mActivity.setActionBarTitle(getResources().getString(R.string.membership_title));
        return rootView;
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mView.setupScrollView(mActivity.getToolbar(), mActivity.getTitleView());
    }

    @Override
    public void onResume() {
        // Called on each resume, so the screen is reported again every time the user returns.
        super.onResume();
        String[] items = {"Become a member", null, "Become a member"};
        mAdobeAnalytics.trackScreenWithArgs("Become a member Screen", items);
    }
}
