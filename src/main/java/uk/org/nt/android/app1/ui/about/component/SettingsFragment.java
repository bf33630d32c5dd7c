/*
 * Shows the help-and-settings screen: a geofence notification switch, feedback email actions, and
 * links to the terms and privacy pages. Clicks in the inflated layout become ButtonEventType
 * values fired through an AboutSingleEventViewModel. One observer, tied to the view lifecycle,
 * maps each value to a preference write, an email intent or an external browser. SettingsView
 * wraps the layout and is created in onCreateView, so every later callback that touches mView
 * relies on that having run first.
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

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.annotations.GeofencesEnabled;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.ui.about.base.BaseAboutFragment;
import uk.org.nt.android.app1.ui.about.event.ButtonEventType;
import uk.org.nt.android.app1.ui.about.view.SettingsView;
import uk.org.nt.android.app1.ui.about.viewmodel.AboutSingleEventViewModel;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AnalyticsUtils;
import uk.org.nt.android.app1.util.EmailIntentBuilder;
import uk.org.nt.android.app1.util.SelectableLinkMovementMethod;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.WebUtils;

public class SettingsFragment extends BaseAboutFragment {

    /**
     * Argument key for the place id of the geofence notification that opened this screen; the same
     * id is used as the notification id to cancel.
     */
    public static final String FROM_GEOFENCE_PLACEID = "from_geofence_placeid";

    /**
     * Persisted flag that sets the switch's starting state and is rewritten each time the switch
     * event is handled.
     */
    @Inject @GeofencesEnabled
    protected BooleanPreference mGeofenceNotificationsEnabled;
    @Inject
    AdobeAnalytics mAdobeAnalytics;
    @Inject
    protected TextFormatter mFormatter;

    private SettingsView mView;

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setActionBarTitle(getResources().getString(R.string.title_settings));
        mActivity.setActionBarSubtitle(null);

        Bundle arguments = getArguments();
        if(arguments != null){
            // A missing key gives -1, meaning there is nothing to cancel. For example, arguments
            // holding 7 under this key cancel notification 7, while an empty bundle cancels
            // nothing.
            final int placeId = arguments.getInt(FROM_GEOFENCE_PLACEID, -1);

            // Clears the notification of the geofence that opened this screen
            if(placeId != -1){
                androidx.core.app.NotificationManagerCompat.from(getActivity()).cancel(placeId);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle save) {
        super.onCreate(save);
        setManagesToolbar( true );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_settings, container, false );
        mView = new SettingsView( view );
        mView.setFormatter(mFormatter);
        mView.setGeofenceCheckStatus(mGeofenceNotificationsEnabled.get());
        mView.setLinkMovement(SelectableLinkMovementMethod.getInstance());

        // ViewModelProvider(this) scopes the view model to this fragment, but the observer is
        // registered against the view lifecycle. It is removed when the view is destroyed and
        // added again on each onCreateView.
        AboutSingleEventViewModel viewModel = new ViewModelProvider( this ).get( AboutSingleEventViewModel.class );
        viewModel.getAction().observe(getViewLifecycleOwner(), event -> {
            // Only ButtonEventType values may be fired into this view model; the cast relies on
            // it.
            ButtonEventType eventType = (ButtonEventType)event;
            if(eventType == ButtonEventType.GEO_FENCE_SWITCH_VALUE_CHANGE){
                Timber.i("Geo notifications is %s.",
                        mView.isGeofenceChecked() ? "enabled." : "disabled."
                );
                // The switch has already flipped when this runs, so the log, the stored preference
                // and the analytics call all read the new state.
                mGeofenceNotificationsEnabled.set(mView.isGeofenceChecked());
                mAdobeAnalytics.trackSwitch(mView.isGeofenceChecked());
            }else if(eventType == ButtonEventType.EMAIL_CLICK){
                // Both email branches build the same kind of intent, with a device-info body from
                // StringUtils. They differ only in the recipient and subject resources.
                startActivity(new EmailIntentBuilder()
                        .addEmail(
                                getString(R.string.email_address)
                        )
                        .setSubject(
                                getResources().getString(R.string.tips_and_feedback_subject)
                        )
                        .setBody(StringUtils.getEmailFeedBackExtraInfo(
                                getResources()
                        ))
                        .setHeader(
                                getString(R.string.send_email_tips_and_feedback)
                        )
                        .build()
                );
            }else if(eventType == ButtonEventType.GENERAL_CLICK){
                startActivity(new EmailIntentBuilder()
                        .addEmail(
                                getString(R.string.tips_and_feedback_email_address)
                        )
                        .setSubject(
                                getResources().getString(R.string.general_feedback_subject)
                        )
                        .setBody(StringUtils.getEmailFeedBackExtraInfo(
                                getResources()
                        ))
                        .setHeader(
                                getString(R.string.send_email_tips_and_feedback)
                        )
                        .build()
                );
            }else if(eventType == ButtonEventType.TERMS_AND_CONDITION_CLICK){
                // Legal pages open outside the app after AnalyticsUtils adds its tracking code.
                // Unlike the shop and volunteer screens, no campaign name is passed.
                startWebBrowserFor(
                        AnalyticsUtils.appendTrackingCodeTo(
                                getString(R.string.terms_and_conditions_page)
                        )
                );
            }else if(eventType == ButtonEventType.PRIVACY_POLICY){
                startWebBrowserFor(
                        AnalyticsUtils.appendTrackingCodeTo(
                                getString(R.string.privacy_policy)
                        )
                );

            }
        });

        // The switch fires the geofence event after it has flipped. The handler copies the switch
        // state into the preference.
        view.findViewById( R.id.settings_switch )
                .setOnClickListener( v -> viewModel.fireAction( ButtonEventType.GEO_FENCE_SWITCH_VALUE_CHANGE ));

        // The send-email view fires GENERAL_CLICK, so the general feedback recipient and subject
        // are used.
        view.findViewById( R.id.fragment_settings_send_email )
                .setOnClickListener( v -> viewModel.fireAction(ButtonEventType.GENERAL_CLICK));

        view.findViewById( R.id.fragment_settings_terms_and_conditions_link )
                .setOnClickListener( v -> viewModel.fireAction(ButtonEventType.TERMS_AND_CONDITION_CLICK));

        view.findViewById( R.id.fragment_settings_privacy_policy_link )
                .setOnClickListener(v -> viewModel.fireAction(ButtonEventType.PRIVACY_POLICY));

        return view;
    }

    /**
     * Shared by the terms and privacy branches; passes this fragment to WebUtils along with its
     * context.
     */
    private void startWebBrowserFor(String url){
        WebUtils.openUrlExternally(getContext(),url, this);
    }

    /**
     * Returns the superclass extras unchanged; ViewModelProvider(this) uses them when it creates
     * the view model.
     */
    @NonNull
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        // Runs after onCreateView, so mView is set. The label resource is followed by a space and
        // a fixed string.
        mView.setVersion(getResources().getString(R.string.app_version) + " 4.4.16" );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, with the middle entry left null; the shop and volunteer screens
        // use the same three-entry pattern.
        String[] args= { "Help and settings", null, "Help and settings"};
        mAdobeAnalytics.trackScreenWithArgs("Help and settings Screen",args);
    }
}
