/*
 * Shows the volunteering screen, whose button opens the volunteer web page outside the app with a
 * VolunteerGeneral tracking code appended. The click is fired into an AboutSingleEventViewModel as
 * BUTTON_CLICK_LISTENER and handled by an observer bound to the view lifecycle. The VolunteerView
 * built in onCreateView is used again in onActivityCreated to connect scrolling with the
 * activity's toolbar and title, so onCreateView must run first.
 */
package uk.org.nt.android.app1.ui.about.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.about.base.BaseAboutFragment;
import uk.org.nt.android.app1.ui.about.event.ButtonEventType;
import uk.org.nt.android.app1.ui.about.view.VolunteerView;
import uk.org.nt.android.app1.ui.about.viewmodel.AboutSingleEventViewModel;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AnalyticsUtils;
import uk.org.nt.android.app1.util.WebUtils;

public class VolunteerFragment extends BaseAboutFragment {

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    private VolunteerView mView;

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        // mView is non-null here only because onCreateView has already run.
        mView.setupScrollView(mActivity.getToolbar(), mActivity.getTitleView());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volunteer, container, false);
        mView = new VolunteerView( view );

        AboutSingleEventViewModel viewModel = new ViewModelProvider( this ).get( AboutSingleEventViewModel.class );
        // Registered on the view lifecycle owner, so the observer goes away with the view and a
        // new one is added when the view is recreated.
        viewModel.getAction().observe( getViewLifecycleOwner(), event -> {
            ButtonEventType eventType = (ButtonEventType)event;
            if( eventType == ButtonEventType.BUTTON_CLICK_LISTENER ){
                String url = AnalyticsUtils.appendTrackingCodeTo(
                        (getString( R.string.volunteer_url ) ),
                        "VolunteerGeneral"
                );
                WebUtils.openUrlExternally( getContext(), url, VolunteerFragment.this );
            }
        });

        mView.registerButtonClick( (v) -> viewModel.fireAction( ButtonEventType.BUTTON_CLICK_LISTENER ) );

        // The title is set while the view is being built, from the get-involved string.
        mActivity.setActionBarTitle( getResources().getString(R.string.title_get_involved));

        return view;
    }

    @NonNull
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        String[] args= { "Volunteer", null, "Volunteer"};
        mAdobeAnalytics.trackScreenWithArgs("Volunteer Screen",args);
    }
}
