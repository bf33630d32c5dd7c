/*
 * Runs the main screen: a navigation drawer whose adapter records the selected MainNavigationType,
 * and a content area that is refilled with a new fragment for that type. Drawer clicks, back
 * presses, sign-out, restarts through start or startHomeActivityClearTask, and saved state all set
 * the adapter's current item and then replace the content fragment. onCreate handles onboarding,
 * deep links, location prompts and an optional in-app update check. onResume and onPause add and
 * remove receivers for fetch errors, connectivity loss and logout. Sign-in, walkthrough and update
 * flows report back through onActivityResult, and download progress for an update arrives through
 * onStateUpdate.
 */
package uk.org.nt.android.app1.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.config.FeatureFlag;
import uk.org.nt.android.app1.config.RuntimeBehaviour;
import uk.org.nt.android.app1.data.annotations.MenuShowcaseShown;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.service.BasePlaceUpdateService;
import uk.org.nt.android.app1.ui.about.component.AboutUsFragment;
import uk.org.nt.android.app1.ui.about.component.DonateFragment;
import uk.org.nt.android.app1.ui.about.component.HolidayFragment;
import uk.org.nt.android.app1.ui.about.component.MembershipFragment;
import uk.org.nt.android.app1.ui.about.component.SettingsFragment;
import uk.org.nt.android.app1.ui.about.component.ShopFragment;
import uk.org.nt.android.app1.ui.about.component.VolunteerFragment;
import uk.org.nt.android.app1.ui.adapter.MainNavigationType;
import uk.org.nt.android.app1.ui.adapter.NavigationDrawerAdapter;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.OnBackPressedListener;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.drawable.WelcomeOverlayDrawable;
import uk.org.nt.android.app1.ui.signin.NTAlertDialogFragment;
import uk.org.nt.android.app1.ui.signin.SignInActivity;
import uk.org.nt.android.app1.ui.welcome.WelcomeActivity;
import uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment;
import uk.org.nt.android.app1.util.Utils;
import uk.org.nt.android.app1.util.WebUtils;

/**
 * Our main screen
 *
 */
@DeepLink
public class HomeActivity extends BaseActivity implements NavigationDrawerAdapter.NavDrawerClickListener,
        InstallStateUpdatedListener {

    /**
     * Intent extra holding a MainNavigationType name, read in onCreate and reDeliverIntent to
     * choose the first screen.
     */
    public static final String ARG_CURRENT_NAV_ITEM = "arg_current_position";
    public static final String ARG_HIGH_PLACES_UPDATE = "arg_high_places_update";
    /**
     * Set to true by start and startHomeActivityClearTask; isRecreated reads it so that a relaunch
     * does not repeat the location-settings prompt.
     */
    public static final String ARG_HOME_RECREATE = "arg_recreate";
    /**
     * Bundle key under which onSaveInstanceState stores the current item's name; onCreate falls
     * back to it when the intent carries no nav item.
     */
    private final static String SAVED_CURRENT_POSITION = "current_position";
    private final static String SCREEN_SIGN_IN = "login";
    /**
     * Request codes for startActivityForResult; onActivityResult tells the sign-in, walkthrough
     * and update flows apart by these distinct values.
     */
    private final static int SIGN_IN_REQUEST = 305;
    private final static int WALKTHROUGH_RESULT = 303;
    /**
     * Minimum staleness in days before handleAppUpdateInfo starts an update flow: a value of 1 is
     * below it and gives no prompt, while 2 or more does.
     */
    private final static int DAYS_FOR_FLEXIBLE_UPDATE = 2;
    private final static int APP_UPDATE_REQUEST = 200;

    /**
     * The three views below are bound by ButterKnife.bind in onCreate, so they are null before
     * that call.
     */
    @BindView(R.id.drawer_layout) protected DrawerLayout mDrawerLayout;
    @BindView(R.id.navdrawer) protected RecyclerView mNavdrawerView;
    @BindView(R.id.overlay) protected ImageView mOverlay;
    /**
     * Persistent flag that makes showcaseMenuButtonIfNeeded show the overlay only until it has
     * once been set to true.
     */
    @Inject @MenuShowcaseShown
    protected BooleanPreference mMenuShowcaseShown;
    /**
     * Injected update manager used for the check, the update flow and the install-state listener;
     * onDestroy unregisters this activity from it.
     */
    @Inject com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    @Inject
    RuntimeBehaviour runtimeBehaviour;

    /**
     * Created in initMenuDrawer; its current item is the screen that showCurrentFragment builds,
     * so onCreate must create it before any navigation.
     */
    private NavigationDrawerAdapter mNavigationDrawerAdapter;

    /**
     * Shows network or server problems reported by the place update service
     * or by connectivity changes.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // One receiver serves two sources, so the action decides which branch runs.
            final String action = intent.getAction();
            if (BasePlaceUpdateService.ACTION_FETCH_EXCEPTION.equals(action)) {
                final FetchException fetchException =
                        (FetchException) intent.getSerializableExtra("fetch_exception");
                final String messageId = intent.getStringExtra("MESSAGE");
                // The branches are tried in order and the first match wins: a supplied message id,
                // then a missing exception, then an IOException cause, then a status code. A
                // non-IO exception with a status of 304 or less, such as 200, falls through every
                // branch and shows nothing.
                if (messageId != null) { // a message text has been supplied
                    showNetworkConnectionProblemCrouton(true, messageId, true);
                } else if (fetchException == null) { // no exception at all?
                    timber.log.Timber.w("Exception was null for mNetworkReceiver");
                    showNetworkConnectionProblemCrouton(true, null, true);
                } else if (fetchException.getCause() != null
                        && fetchException.getCause() instanceof IOException) { // network problem
                    showNetworkConnectionProblemCrouton(true, null, true);
                } else if (fetchException.getStatusCode() > 304) {
                    showServerProblemCrouton(fetchException);
                }
            } else if ("android.net.conn.CONNECTIVITY_CHANGE".equalsIgnoreCase(action)) {
                // The connectivity broadcast also fires when the network comes back, so the banner
                // is shown only while no network is reported.
                if (!Utils.isNetworkConnected(getApplicationContext())) {
                    showNetworkConnectionProblemCrouton(true, null, true);
                }
            }
        }
    };

    private final BroadcastReceiver mLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isFinishing is checked so that a finishing activity does not touch its drawer.
            if ("LoginManager:LogoutIntent".equals(intent.getAction()) && !isFinishing()) {
                timber.log.Timber.w("[LOGOUT] Logout filter activated");
                // Explicitly refresh the menu.
                resetMenu();
            }
        }
    };

    private void checkForInAppUpdate() {
        // The lookup is asynchronous; handleAppUpdateInfo runs later in the success callback, and
        // nothing is attached for failure.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo ->
                handleAppUpdateInfo((com.google.android.play.core.appupdate.AppUpdateInfo) appUpdateInfo));
    }

    /**
     * Builds a new fragment for the adapter's current item; each call returns a fresh instance and
     * also sets the screen title.
     */
    private BaseFragment getCurrentFragment() {
        return getFragmentWithNavIdentifier(getCurrentNavigationId());
    }

    private MainNavigationType getCurrentNavigationId() {
        return mNavigationDrawerAdapter.getCurrentItem();
    }

    private Bundle getFragmentArgsForNavItem(MainNavigationType screenId) {
        // The sign-in-pending flag goes to every screen; only Help_and_settings and the two tabbed
        // screens add more.
        Bundle args = new Bundle();
        args.putBoolean("DiscoverTabsFragment:SIGN_IN_SCREEN_PENDING", isSignInScreenRequired());
        switch (screenId) {
            case Help_and_settings:
                // -1 marks a missing geofence place id, so the extra is passed on only when the
                // intent actually carried one.
                final int placeId = getIntent().getIntExtra("from_geofence_placeid", -1);
                if (placeId != -1) {
                    args.putInt("from_geofence_placeid", placeId);
                }
                break;
            case WhatsOn:
            case Discover:
                // Discover and WhatsOn share one query built from the last saved search location
                // and address; only the saved filter set differs between them.
                args.putParcelable("query_param",
                        new PlaceQueryParam.Builder()
                                .useSearchLocation(mPreferenceManager.hasLastSearchLocation())
                                .latLng(mPreferenceManager.getLastSearchLocation())
                                .address(mPreferenceManager.getLastSearchAddress())
                                .filterWith(screenId == MainNavigationType.Discover
                                        ? mPreferenceManager.getSavedDiscoverFilters()
                                        : mPreferenceManager.getSavedWhatsOnFilters())
                                .build());

                // The tab index comes from the intent, which onNavDrawerItemClick clears, so
                // drawer navigation opens tab 0.
                args
                    .putInt("selected_tab",
                            getSelectedTab());

                break;
        }
        return args;
    }
    private BaseFragment getFragmentWithNavIdentifier(MainNavigationType mainNavigationType) {
        // Re-setting the adapter's item keeps the drawer selection in step with the fragment that
        // getCurrentFragment returns.
        mNavigationDrawerAdapter.setCurrentItem(mainNavigationType);
        return getCurrentFragment(mainNavigationType);
    }

    private int getSelectedTab() {
        // Falls back to tab 0 when there is no intent or no extra.
        if(getIntent() != null) {
            return getIntent()
                    .getIntExtra("selected_tab", 0);

        }
        return 0;
    }

    private void goToRegister() {
        // Opens the registration page in the in-app web view with a localised title.
        WebUtils.openUrlInAppWebView(this,
                "https://secure.membership.example/account/register",
                R.string.registration_url_title_android);
    }
    /**
     * Handle the deep linking URIs
     * @param intent The intent to read the URIs from
     */
    private void handleDeepLinkIntent(final Intent intent) {
        final Bundle bundle = intent.getExtras();
        // Only the "p" extra names the target screen; an intent without it is ignored.
        if (bundle != null && bundle.getString("p") != null) {
            final String screen = bundle.getString("p");
            if (screen == null) {
                return;
            }
            timber.log.Timber.d("[DEEPLINK] Deep-linked to screen "
                + "\"%s\"", screen);
            switch (screen) {
                // If the user requested the Sign In/Register screen
                // then just immediately show that screen.
                case SCREEN_SIGN_IN:
                    // A user who is already signed in gets no prompt; any other screen name is
                    // only logged.
                    if (!LoginManager.getInstance().isLoggedIn()) {
                        showSignInPrompt();
                    }
                    break;
                default:
                    timber.log.Timber.w("[DEEPLINK] No action for screen "
                            + "\"%s\"", screen);
            }
        }
    }

    private void initToolbar() {
        // The hamburger icon is the toolbar's home button, which onOptionsItemSelected turns into
        // toggleDrawer.
        mToolbar.setNavigationIcon(R.drawable.ic_hamburger);
        mToolbar.setNavigationContentDescription(R.string.a11y_show_menu);
    }

    /**
     * Asks to enable location settings once onboarding has been shown.
     */
    private void isLocationSettingOn() {
        // Nothing is asked until onboarding has been shown, which keeps the prompt from competing
        // with the walkthrough.
        if (!mPreferenceManager.isOnboardingScreenShown()) {
            return;
        }
        // The first run after onboarding only marks Discover as seen and prompts just legacy
        // welcome users whose location settings are off. Later runs prompt whenever settings are
        // off, unless the activity was relaunched by start or startHomeActivityClearTask.
        if (!mPreferenceManager.hasDiscoverScreenShown()) {
            mPreferenceManager.setDiscoverScreenShown();
            if (mPreferenceManager.isLegacyWelcomeScreenShown() &&
                    !getLocationMonitor().checkLocationSettingsEnabled()) {
                timber.log.Timber.d("[PERM] Legacy app user without perms");
                showEnableLocationDialog(null);
            }
        } else {
            if (!getLocationMonitor().checkLocationSettingsEnabled() && !isRecreated()) {
                timber.log.Timber.d("[PERM] Previous seen discover screen and without perms");
                showEnableLocationDialog(null);
            }
        }
    }

    private boolean isRecreated() {
        // True only for intents built by start or startHomeActivityClearTask, which set
        // ARG_HOME_RECREATE.
        return getIntent() != null
            && getIntent().getBooleanExtra(ARG_HOME_RECREATE, false);
    }

    private boolean isSignInScreenRequired() {
        // True only when all three hold: the user is signed out, has not skipped sign-in, and has
        // finished onboarding.
        return !LoginManager.getInstance().isLoggedIn()
                && !mPreferenceManager.isSignInSkipped()
                && mPreferenceManager.isOnboardingScreenShown();
    }

    private void handleAppUpdateInfo(
            com.google.android.play.core.appupdate.AppUpdateInfo appUpdateResult) {
        // 2: update available, 3: developer triggered update in progress
        final boolean updateAvailable =
                appUpdateResult.updateAvailability() == 2
                        || (appUpdateResult.updateAvailability() == 3);
        // 0: flexible update type
        final boolean allowedUpdateTypeIsAllowed =
                appUpdateResult.isUpdateTypeAllowed(0);
        // A null staleness count means the limit check fails, so no flow starts; for example 3
        // days passes because it is at least DAYS_FOR_FLEXIBLE_UPDATE.
        final Integer stalenessDays = appUpdateResult.clientVersionStalenessDays();
        final boolean withinStalenessDaysLimit =
                stalenessDays != null && stalenessDays >= DAYS_FOR_FLEXIBLE_UPDATE;

        timber.log.Timber.d("[APP] [UPDATE] Stale days: %s",
                (stalenessDays == null ? "NULL" : stalenessDays.toString()));

        // 11: update downloaded
        if (appUpdateResult.installStatus() == 11) {
            // An already downloaded update only needs the restart dialog, so this branch comes
            // before any new flow.
            showAppUpdateDialog();
        } else if(updateAvailable && allowedUpdateTypeIsAllowed && withinStalenessDaysLimit) {
            timber.log.Timber.i("[APP] [UPDATE] is available - starting update flow");
            try {
                // The result returns to onActivityResult under APP_UPDATE_REQUEST; the listener is
                // registered next so that onStateUpdate sees the download finish.
                appUpdateManager.startUpdateFlowForResult(appUpdateResult,
                        0,
                        HomeActivity.this,
                        APP_UPDATE_REQUEST);
                appUpdateManager.registerListener(this);
            } catch (IntentSender.SendIntentException e) {
                // If the flow cannot start, the failure is logged and no listener is registered.
                timber.log.Timber.w(e,"[APP] [UPDATE] Failed to start update flow");
            }
        } else {
            timber.log.Timber.d("[APP] [UPDATE] isAvailable: %b, "
                    + "isUpdateTypeAllowed: %b, "
                    + "isWithinStalenessLimit: %b",
                updateAvailable,
                allowedUpdateTypeIsAllowed,
                withinStalenessDaysLimit);
        }
    }


    private void onManageAccountPositiveClick() {
         WebUtils.openUrlInAppWebView(this,
            "https://secure.membership.example/account/dashboard",
            R.string.manage_account_title_android);
    }

    private void reDeliverIntent(Intent intent) {
        // setIntent makes later getIntent calls, such as getSelectedTab and isRecreated, read the
        // new extras.
        setIntent(intent);
        String position = intent.getStringExtra(ARG_CURRENT_NAV_ITEM);
        // A missing nav item falls back to Discover.
        mNavigationDrawerAdapter.setCurrentItem(
                position != null ? MainNavigationType.getItem(position) : MainNavigationType.Discover);
        BaseFragment fragment = getCurrentFragment();
        // Unlike showCurrentFragment, the fragment receives the intent's whole extras bundle,
        // including query_param and selected_tab, rather than getFragmentArgsForNavItem.
        fragment.setArguments(intent.getExtras());
        // A plain commit throws IllegalStateException once the activity state has been saved, so
        // this path must run while the activity is active.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, fragment, fragment.getFragmentTag())
                .commit();

        if(intent.getBooleanExtra("is_deep_link_flag", false)) {
            handleDeepLinkIntent(intent);
        }
    }

    private void showAppUpdateDialog() {
        final String DIALOG_TAG = "app-update-prompt";
        // Both handleAppUpdateInfo and onStateUpdate can ask for this dialog; the tag lookup keeps
        // only one on screen.
        if (getSupportFragmentManager().findFragmentByTag(DIALOG_TAG) != null) {
            return;
        }
        final NTAlertDialogFragment fragment = NTAlertDialogFragment.newInstance(
                R.string.UpdateDialogHeading,
                R.string.UpdateDialogText,
                R.string.UpdateDialogYes,
                R.string.UpdateDialogNo);
        fragment.setListener(new NTAlertDialogFragment.OnNTAlertDialogClickListener() {
            @Override
            public void onNegativeClick(final Bundle args) {
                // Nothing needed.
            }

            @Override
            public void onPositiveClick(final Bundle args) {
                // completeUpdate finishes installing the downloaded update.
                appUpdateManager.completeUpdate();
            }
        });
        fragment.show(getSupportFragmentManager(), DIALOG_TAG);
    }

    private void showCurrentFragment() {
        // The arguments are built from the current item after getCurrentFragment has set it.
        BaseFragment fragment = getCurrentFragment();
        fragment.setArguments(getFragmentArgsForNavItem(getCurrentNavigationId()));
        // commitAllowingStateLoss lets this run after state has been saved, for example from a
        // dialog callback, without throwing; the transaction may then be lost if the activity is
        // restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, fragment, fragment.getFragmentTag())
                .commitAllowingStateLoss();
    }

    private BaseFragment showFallbackFragment(final String msg) {
        timber.log.Timber.w("[MENU] Showing fallback due to error: %s", msg);
        // Resets the drawer to Discover so the selection matches the fragment returned.
        mNavigationDrawerAdapter.setCurrentItem(MainNavigationType.Discover);
        setTitle(getResources().getString(R.string.discover_title));
        return DiscoverTabsFragment.newInstance(Bundle.EMPTY);
    }

    private void showSignOutPrompt() {
        // The dialog's negative callback is the one that signs the user out; the positive callback
        // only logs.
        final NTAlertDialogFragment fragment = NTAlertDialogFragment.newInstance(
            R.string.nav_logout,
            R.string.nav_logout_confirm_alert_content,
            R.string.nav_logout_confirm_alert_positive_button,
            R.string.nav_logout_confirm_alert_negative_button);
        fragment.setListener(new NTAlertDialogFragment.OnNTAlertDialogClickListener() {
            @Override
            public void onNegativeClick(final Bundle args) {
                timber.log.Timber.d("[LOGOUT] User selected logout");
                // My-places data is cleared before logout, and the screen then returns to
                // Discover.
                LoginManager.getInstance().clearMyPlaces();
                LoginManager.getInstance().logout(HomeActivity.this);
                mNavigationDrawerAdapter.setCurrentItem(MainNavigationType.Discover);
                showCurrentFragment();
            }

            @Override
            public void onPositiveClick(final Bundle args) {
                timber.log.Timber.d("[LOGOUT] Logout cancelled");
                // Button is just for cancelling, no code needed
            }
        });
        fragment.show(getSupportFragmentManager(), "signOutDialog");
    }

    /**
     * Relaunches the home screen as the root of a fresh task: CLEAR_TASK with NEW_TASK ends the
     * activities already in the task. The analytics map is cast to HashMap to be stored as a
     * Serializable extra, so callers must pass a HashMap or null; any other Map type fails the
     * cast.
     */
    public static void start(Context context, PlaceQueryParam queryParam,
                             MainNavigationType type, int tabIndex, Map<String, Object> analytics) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The enum name is stored so that MainNavigationType.getItem can map it back in onCreate.
        intent.putExtra(ARG_CURRENT_NAV_ITEM, type.name());
        intent.putExtra(ARG_HOME_RECREATE, true);
        intent.putExtra("selected_tab", tabIndex);
        intent.putExtra("query_param", queryParam);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ARG_ANALYTICS", (HashMap<String, Object>) analytics);
        context.startActivity(intent);
    }

    private void startRegister() {
        // When the account needs a merge, a warning dialog comes first and registration opens only
        // on its positive button.
        if (LoginManager.getInstance().isRequiringMerge()) {
            final NTAlertDialogFragment ntAlertDialogFragment = NTAlertDialogFragment.newInstance(
                0,
                R.string.link_membership_number_overwrite_register_merge_error,
                R.string.link_membership_number_overwrite_register_positive_button,
                R.string.link_membership_number_overwrite_register_negative_button);
            ntAlertDialogFragment.setListener(new NTAlertDialogFragment.OnNTAlertDialogClickListener() {
                @Override
                public void onPositiveClick(final Bundle args) {
                    goToRegister();
                }

                @Override
                public void onNegativeClick(final Bundle args) {
                    // remain on this screen
                }
            });
            ntAlertDialogFragment.show(getSupportFragmentManager(), "register-prompt");
        } else {
            goToRegister();
        }
    }

    private void startSignIn() {
        // check if needs to show merge error dialog first
        if (LoginManager.getInstance().isRequiringMerge()) {
            final NTAlertDialogFragment ntAlertDialogFragment =
                    NTAlertDialogFragment.newInstance(
                            0,
                            R.string.link_membership_number_overwrite_signin_merge_error,
                            R.string.link_membership_number_overwrite_signin_positive_button,
                            R.string.link_membership_number_overwrite_signin_negative_button);
            ntAlertDialogFragment.setListener(new NTAlertDialogFragment.OnNTAlertDialogClickListener() {
                @Override
                public void onPositiveClick(final Bundle args) {
                    showSignInPrompt();
                }

                @Override
                public void onNegativeClick(final Bundle args) {
                    // remain on this screen
                }
            });
            ntAlertDialogFragment.show(getSupportFragmentManager(), "sign-in-prompt");
        } else {
            showSignInPrompt();
        }
    }

    protected void initMenuDrawer() {
        // The adapter is given this activity, which implements NavDrawerClickListener and so
        // receives drawer clicks in onNavDrawerItemClick.
        mNavigationDrawerAdapter = new NavigationDrawerAdapter(this);
        mNavdrawerView.setLayoutManager(new LinearLayoutManager(this));
        mNavdrawerView.setAdapter(mNavigationDrawerAdapter);

        mDrawerLayout.setStatusBarBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.green_dark));
        mDrawerLayout.setScrimColor(androidx.core.content.ContextCompat.getColor(this, R.color.nav_scrim));
        // The listener only voices drawer changes for accessibility; when the drawer opens, the
        // announcement names the current screen's title.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(final View drawerView) {
                mDrawerLayout.announceForAccessibility(getString(R.string.a11y_drawer_shut));
            }

            @Override
            public void onDrawerOpened(final View drawerView) {
                String label = mNavigationDrawerAdapter.getCurrentItem().getTitle(drawerView.getContext());
                String opened = getString(R.string.a11y_drawer_opened) + " " + label;
                mDrawerLayout.announceForAccessibility(
                        getString(R.string.a11y_drawer_is_open, opened));
            }
        });
    }

    /**
     * Public entry point: set the item first, then build and show its fragment.
     */
    public void navigateToScreen(MainNavigationType screenId) {
        mNavigationDrawerAdapter.setCurrentItem(screenId);
        showCurrentFragment();
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 final Intent data) {
        // Each request code owns one branch; codes this activity does not know go to the
        // superclass.
        switch (requestCode) {
            case WALKTHROUGH_RESULT:
                if (!LoginManager.getInstance().isLoggedIn()) {
                    showSignInPrompt();
                }
            case SIGN_IN_REQUEST:
                if (resultCode == RESULT_OK && LoginManager.getInstance().isLoggedIn()) {
                    mNavigationDrawerAdapter.resetItems();
                }
            case APP_UPDATE_REQUEST:
                // If the update fails, request to start the update again.
                if (resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {
                    timber.log.Timber.w("[APP] [UPDATE] APP_UPDATE_REQUEST failed with result code %d",
                     resultCode);
                    checkForInAppUpdate();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is handled in order: close an open drawer, then let fragments handle it, then
        // return to Discover, and only from Discover leave the activity.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
            return;
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean handled = false;
        if (fragments != null) {
            // The first fragment that implements OnBackPressedListener and returns true consumes
            // the press, and the loop stops there.
            for (Fragment fragment : fragments) {
                if (fragment instanceof OnBackPressedListener
                        && ((OnBackPressedListener) fragment).onBackPressed()) {
                    handled = true;
                    break;
                }
            }
        }

        if (!handled) {
            if (mNavigationDrawerAdapter.getCurrentItem() != MainNavigationType.Discover) {
                mNavigationDrawerAdapter.setCurrentItem(MainNavigationType.Discover, true);
                showCurrentFragment();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // before calling super.onCreate()
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setSharedElementsUseOverlay(false);
        super.onCreate(savedInstanceState);

        // Launched from the launcher on top of an existing task: just finish
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        inflateLayout(R.layout.activity_home);
        ButterKnife.bind(this);

        initToolbar();
        initMenuDrawer();

        String position;
        // An intent's nav item takes priority; the saved position is used only after a restore
        // when the intent has none.
        if (savedInstanceState == null) {
            position = getIntent().getStringExtra(ARG_CURRENT_NAV_ITEM);
        } else {
            position = getIntent().getStringExtra(ARG_CURRENT_NAV_ITEM);
            if (position == null) {
                position = savedInstanceState.getString(SAVED_CURRENT_POSITION);
            }
        }

        // Until onboarding has been shown, the walkthrough runs first and no content fragment is
        // built; the result comes back under WALKTHROUGH_RESULT.
        if (!mPreferenceManager.isOnboardingScreenShown()) {
            startActivityForResult(new Intent(this, WelcomeActivity.class), WALKTHROUGH_RESULT);
        } else {
            mNavigationDrawerAdapter.setCurrentItem(MainNavigationType.getItem(position));
            showCurrentFragment();

            final Intent intent = getIntent();
            // A deep-link launch returns early, which skips the location prompt, the
            // default-places prompt and the update check.
            if (intent != null && intent.getBooleanExtra("is_deep_link_flag", false)) {
                handleDeepLinkIntent(intent);
                return;
            }

            isLocationSettingOn();

            // Prompt for default-place download
            if (intent != null
                    && intent.getBooleanExtra(HomeActivity.ARG_HIGH_PLACES_UPDATE, false)
            ) {
                showNetworkConnectionProblemCrouton(true,
                        getString(R.string.default_places_update_prompt),
                        true);
            }

            // The in-app update check runs only when the FORCE_UPDATE feature flag is enabled.
            if(runtimeBehaviour.isFeatureEnabled(FeatureFlag.FORCE_UPDATE)) {
                checkForInAppUpdate();
            }
        }
    }

    @Override
    public void onNavDrawerItemClick(MainNavigationType screen) {
        if(getIntent() != null) {
            // Removing the extra makes getSelectedTab return 0, so a tab chosen by a previous
            // launch does not carry over into a drawer choice.
            getIntent()
                    .removeExtra("selected_tab");
        }
        mDrawerLayout.closeDrawer(mNavdrawerView);
        navigateToScreen(screen);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            toggleDrawer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Optional
    @OnClick(R.id.overlay)
    protected void onOverlayClick() {
        // Fades the showcase overlay from opaque to clear, then sets it to GONE so it no longer
        // takes up space or clicks. @Optional lets binding pass when the layout has no overlay.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mOverlay, View.ALPHA, 1.0f, 0.0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                mOverlay.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // If any unregister call throws, the calls after it in this block are skipped and only a
        // warning is logged.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mNetworkReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mLogoutReceiver);
            unregisterReceiver(mNetworkReceiver);
        } catch (RuntimeException rte) {
            timber.log.Timber.w(rte,"[RECEIVER] Failed to unregister receiver");
        }
    }

    @Override
    protected void onDestroy() {
        // Balances registerListener in handleAppUpdateInfo.
        appUpdateManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any drawer left open while the activity was paused is closed on return.
        resetMenu();

        final IntentFilter filter = new IntentFilter(BasePlaceUpdateService.ACTION_FETCH_EXCEPTION);
        // The same receiver object is registered twice: with LocalBroadcastManager for the fetch-exception action
        // and with the platform for connectivity changes. onPause removes both.
        LocalBroadcastManager.getInstance(this).registerReceiver(mNetworkReceiver, filter);
        registerReceiver(mNetworkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        final IntentFilter logoutFilter = new IntentFilter("LoginManager:LogoutIntent");
        LocalBroadcastManager.getInstance(this).registerReceiver(mLogoutReceiver, logoutFilter);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Stores the enum name, which onCreate reads back under SAVED_CURRENT_POSITION.
        outState.putString(SAVED_CURRENT_POSITION, mNavigationDrawerAdapter.getCurrentItem().name());
        super.onSaveInstanceState(outState);
    }

    /**
     * Called on every resume and when the logout broadcast arrives.
     */
    public void resetMenu() {
        timber.log.Timber.d("[MENU] Resetting menu");
        // Closes the menu if it is open.
        if(mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(mNavdrawerView);
        }
    }

    protected void showSignInPrompt() {
        startActivityForResult(new Intent(this, SignInActivity.class), SIGN_IN_REQUEST);
    }

    public void showcaseMenuButtonIfNeeded() {
        // After the flag is set to true the overlay is never shown again, even on later calls.
        if (!mMenuShowcaseShown.get()) {
            mOverlay.setVisibility(View.VISIBLE);
            mOverlay.setImageDrawable(new WelcomeOverlayDrawable(this));
            mOverlay.setContentDescription(getResources().getString(R.string.menu_onboarding_a11y));
            mMenuShowcaseShown.set(true);
        }
    }


    @Override
    public void startHomeActivityClearTask(PlaceQueryParam queryParam, MainNavigationType type, int tabIndex,
            Map<String, Object> analytics) {
        // The intent has no target component; it is handed straight to reDeliverIntent, which
        // swaps the content fragment inside this activity instead of starting a new one. The same
        // HashMap cast rule as in start applies.
        Intent intent = new Intent();
        intent.putExtra(ARG_CURRENT_NAV_ITEM, type.name());
        intent.putExtra(ARG_HOME_RECREATE, true);
        intent.putExtra("selected_tab", tabIndex);
        intent.putExtra("query_param", queryParam);
        intent.putExtra("ARG_ANALYTICS", (HashMap<String, Object>) analytics);
        reDeliverIntent(intent);
    }

    public void toggleDrawer() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        } else {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Each call creates a new fragment and sets the matching title as a side effect; a type
     * without a case here gets the Discover fallback.
     */
    protected BaseFragment getCurrentFragment(MainNavigationType mainNavigationType) {

        switch (mainNavigationType) {
            case AboutUs:
                setTitle(getResources().getString(R.string.title_about_us));
                return new AboutUsFragment();
            case Donate:
                setTitle(getResources().getString(R.string.title_donate));
                return new DonateFragment();
            case Help_and_settings:
                setTitle(getResources().getString(R.string.title_help));
                return new SettingsFragment();
            case Holidays:
                setTitle(getResources().getString(R.string.title_holidays));
                return new HolidayFragment();
            case Discover:
                setTitle(getResources().getString(R.string.discover_title));
                return DiscoverTabsFragment.newInstance(Bundle.EMPTY);
            case WhatsOn:
                setTitle(getResources().getString(R.string.whats_on_title));
                return WhatsOnTabsFragment.newInstance(Bundle.EMPTY);
            case Become_member:
                setTitle(getResources().getString(R.string.become_member_title));
                return new MembershipFragment();
            case Shop:
                setTitle(getResources().getString(R.string.title_the_shop));
                return new ShopFragment();
            case Volunteer:
                setTitle(getResources().getString(R.string.title_volunteer));
                return new VolunteerFragment();
            default:
                return showFallbackFragment("No fragment registered for Res Id");
        }
    }

    /**
     * Receives install progress after registerListener in handleAppUpdateInfo; only a finished
     * download shows the restart dialog.
     */
    public void onStateUpdate(final InstallState state) {
        timber.log.Timber.d("[APP] [UPDATE] State changed: %s", state);
        // 11: update downloaded
        if (state.installStatus() == 11) {
            showAppUpdateDialog();
        }
    }

    // Server problems are currently not shown to the user.
    private void showServerProblemCrouton(final FetchException fetchException) {
    }
}
