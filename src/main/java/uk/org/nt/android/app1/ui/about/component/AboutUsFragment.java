/*
 * Shows the about-us screen. onCreateView inflates the layout, sets the title, wraps the root in
 * AboutUsView and links its button to a view model scoped to this fragment; the model's action is
 * observed and opens the about-us page with a tracking code appended. onActivityCreated runs after
 * onCreateView and hooks the view's scrolling to the host toolbar and title, and every onResume
 * reports the screen to analytics.
 */
package uk.org.nt.android.app1.ui.about.component;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.about.base.BaseAboutFragment;
import uk.org.nt.android.app1.ui.about.event.ButtonEventType;
import uk.org.nt.android.app1.ui.about.view.AboutUsView;
import uk.org.nt.android.app1.ui.about.viewmodel.AboutSingleEventViewModel;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AnalyticsUtils;
import uk.org.nt.android.app1.util.WebUtils;

public class AboutUsFragment extends BaseAboutFragment  {

    /**
     * Built in onCreateView and read in onActivityCreated, so it is still null before the view
     * exists.
     */
    private AboutUsView mView;
    @Inject
    AdobeAnalytics mAdobeAnalytics;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mView.setupScrollView(mActivity.getToolbar(), mActivity.getTitleView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);

        mActivity.setActionBarTitle(getResources().getString(R.string.title_about_us));
        mView = new AboutUsView(rootView);

        final AboutSingleEventViewModel viewModel = new ViewModelProvider(this).get(AboutSingleEventViewModel.class);
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed, and
        // a fresh one is added each time the view is recreated.
        viewModel.getAction().observe(getViewLifecycleOwner(), event -> {
            switch (event) {
                case BUTTON_CLICK_LISTENER:
                    String url = AnalyticsUtils.appendTrackingCodeTo(getString(R.string.url_about_us));
                    WebUtils.openUrlExternally(getContext(), url, this);
                    break;
            }
        });

        // The click only fires an action on the view model; the page is opened by the observer
        // above, not by this listener.
        mView.registerButtonClick(v -> viewModel.fireAction(ButtonEventType.BUTTON_CLICK_LISTENER));

        return rootView;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Runs on each return to the foreground, so the screen is reported again every time.
        super.onResume();
        String[] items = {"About us", null, "About us"};
        mAdobeAnalytics.trackScreenWithArgs("About us Screen", items);
    }
}
