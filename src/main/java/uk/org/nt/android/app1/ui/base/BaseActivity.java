/*
 * Shared base for the app's activities. After injection in onCreate it stores the tablet flag in a
 * view model, locks phone layouts (except the gallery screen) to portrait, and builds a
 * LocationMonitor. That monitor's lifecycle hooks are driven only when the concrete class is
 * HomeActivity. Subclasses call inflateLayout, which sets up the toolbar and binds the title and
 * subtitle views to the view model's live data. Results from the filter and search screens are
 * saved to PreferenceManager and then reopen the home screen with a PlaceQueryParam. The location
 * permission and OS location prompts lead to the location settings being marked as checked, and
 * croutons show location and network notices.
 */
package uk.org.nt.android.app1.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;

import dagger.android.AndroidInjection;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.location.LocationMonitor;
import uk.org.nt.android.app1.data.location.OSLocationRequestManager;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.adapter.MainNavigationType;
import uk.org.nt.android.app1.ui.base.viewmodel.BaseActivityViewModel;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.filter.FilterActivity;
import uk.org.nt.android.app1.ui.filter.FilterFragment;
import uk.org.nt.android.app1.ui.place.PlaceGalleryActivity;
import uk.org.nt.android.app1.ui.signin.NTAlertDialogFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.ui.widget.PermissionCallback;
import uk.org.nt.android.app1.ui.widget.crouton.Crouton;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.GooglePlayServiceAvailability;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.Utils;

import com.google.android.gms.location.FusedLocationProviderClient;

public abstract class BaseActivity extends AppCompatActivity
        implements GooglePlayServiceAvailability.GooglePlayServicesAvailabilityListener {

    public static final int REQUEST_CHECK_SETTINGS = 32;

    /**
     * Fragment tag under which the Play services error dialog is shown.
     */
    private static final String GOOGLE_PLAY_SERVICES_ERROR_DIALOG = "gms-error-dialog";
    private static final String ENABLE_LOCATION_DIALOG = "enable-location-dialog";
    /**
     * Request code used for the fine and coarse location permission request.
     * onRequestPermissionsResult keys the GPS follow-up on it.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 200;

    /**
     * Intent extra key whose serializable map is handed to HomeActivity as analytics data when the
     * home screen is reopened.
     */
    public static final String ARG_ANALYTICS = "ARG_ANALYTICS";

    /**
     * Request code for the OS prompt to switch location on. Both an OK and a cancelled answer mark
     * the settings as checked.
     */
    static final int REQUEST_LOCATION = 199;

    @Inject
    protected PreferenceManager mPreferenceManager;

    @Inject
    protected FusedLocationProviderClient mFusedLocationClient;

    @Inject
    protected AdobeAnalytics mAdobeAnalytics;

    protected Toolbar mToolbar;

    protected TextView mTitleView;

    protected TextView mSubtitleView;

    protected ViewGroup mHeaderBar;

    /**
     * Created in onCreate with this activity as the listener. It is queried on every resume of the
     * home activity and answers through onGooglePlayServicesAvailable or
     * onGooglePlayServicesUnavailable.
     */
    private GooglePlayServiceAvailability playServiceAvailability;

    protected LocationMonitor mLocationMonitor;

    /**
     * Set by showEnableLocationSettingsCrouton. While it is non-null, showLocationCrouton shows
     * nothing. It is dropped in onPause.
     */
    private Crouton mLocationSettingsCrouton;

    /**
     * Held from showEnableLocationDialog until the next permission result, then cleared so it is
     * notified for at most one request.
     */
    private PermissionCallback mPermissionCallback;

    private BaseActivityViewModel viewModel;

    /**
     * Kept so that onGooglePlayServicesAvailable starts location updates only on a first creation,
     * not after a recreation.
     */
    private Bundle savedInstanceState;

    /**
     * Turns true once a location permission result arrives. Together with the timestamp extra, it
     * gates isResumingFromLocation.
     */
    private boolean isResumingFromLocation = false;

    /**
     * Intent extra key holding the wall-clock time in milliseconds of the latest location
     * permission result.
     */
    private final String LOCATION_PERMISSION_TIMER_KEY = "LOCATION_PERMISSION_TIMER";

    private void checkLocationSetOn() {
        mPreferenceManager.setLocationSettingsChecked();
    }

    /**
     * Detaches the tap handler and forgets the crouton, which lets showLocationCrouton run again.
     */
    private void destroyLocationSettingsCrouton() {
        if (mLocationSettingsCrouton != null) {
            mLocationSettingsCrouton.getView().setOnClickListener(null);
            mLocationSettingsCrouton = null;
        }
    }

    /**
     * True only when a LocationManager exists and lists a GPS provider. This keeps the OS
     * enable-location prompt away from devices without GPS.
     */
    private boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        return providers != null && providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * Exact class match, so a subclass of HomeActivity does not count as home.
     */
    private boolean isHomeActivity() {
        return getClass() == HomeActivity.class;
    }

    /**
     * Builds an info crouton with maximum priority and a 5 second duration, laid out at the top.
     * On tablets it is centred with no left margin. If dismissable, a debounced tap cancels it.
     */
    private Crouton makeSimpleCrouton(int text, final boolean dismissable) {
        final Crouton crouton = Crouton.makeText(this, text, Crouton.STYLE_INFO);
        crouton.setPriority(Integer.MAX_VALUE);
        crouton.setDuration(5 * 1000);

        if (isTablet()) {
            crouton.setLeftMargin(0);
            crouton.setGravity(Gravity.CENTER);
        }

        crouton.setLayoutGravity(Gravity.TOP);

        if (dismissable) {
            crouton.getView().setOnClickListener(new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    crouton.cancel();
                }
            });
        }

        return crouton;
    }

    /**
     * With no result data or extras this does nothing. Otherwise the returned filter string is
     * saved as the Discover or What's On filters, chosen by tag. The home screen then reopens with
     * the last search location and address plus those filters.
     */
    private void onFilterActivityResult(Intent data, String tag) {
        if (data != null && data.getExtras() != null) {
            String filterList = data.getStringExtra("FILTER_LIST");
            if (tag.equals(DiscoverTabsFragment.TAG)) {
                mPreferenceManager.setSavedDiscoverFilters(filterList);
            } else {
                mPreferenceManager.setSavedWhatsOnFilters(filterList);
            }

            openHomeActivityWithData(data, tag, new PlaceQueryParam.Builder()
                    .useSearchLocation(mPreferenceManager.hasLastSearchLocation())
                    .address(mPreferenceManager.getLastSearchAddress())
                    .latLng(mPreferenceManager.getLastSearchLocation())
                    .filterWith(filterList)
                    .build());

        }
    }

    /**
     * Saves the chosen place as the last search location, even when both values are null, and
     * pairs it with the saved filters for the matching tab.
     */
    private void onSearchActivityResult(Intent data, String tag) {
        if (data != null && data.getExtras() != null) {
            String address = data.getStringExtra("args_location_name");
            LatLng latLng = data.getParcelableExtra("args_lat_lon");

            mPreferenceManager.setLastSearchLocation(latLng, address);
            String savedFilters = tag.equals(DiscoverTabsFragment.TAG) ? mPreferenceManager.getSavedDiscoverFilters()
                    : mPreferenceManager.getSavedWhatsOnFilters();

            // If no place came back at all, the device location is refreshed instead.
            // useSearchLocation below is true only when a LatLng exists, so an address without
            // coordinates does not switch to search location.
            if (latLng == null && address == null) {
                getLocationMonitor().forceRequestLocationUpdates();
            }

            openHomeActivityWithData(data, tag, new PlaceQueryParam.Builder()
                    .useSearchLocation(latLng != null)
                    .latLng(latLng)
                    .address(address)
                    .filterWith(savedFilters)
                    .build());
        }
    }

    /**
     * A Discover tag opens the Discover section and any other tag opens What's On. The selected
     * tab defaults to 0 when the extra is absent.
     */
    private void openHomeActivityWithData(Intent data, String tag, PlaceQueryParam queryParam) {
        startHomeActivityClearTask(queryParam, tag.equals(DiscoverTabsFragment.TAG) ? MainNavigationType.Discover
                        : MainNavigationType.WhatsOn,
                data.getIntExtra("selected_tab", 0),
                (HashMap) data.getSerializableExtra(ARG_ANALYTICS));
    }

    /**
     * Shows an allow/cancel dialog. Allow repeats the permission request with the same code.
     * Cancel does nothing, so mPermissionCallback stays set until a later result.
     */
    private void showExplanation(int titleId, int messageId, final String[] permission, final int permissionRequestCode) {
        NTAlertDialogFragment dialogFragment = NTAlertDialogFragment.newInstance(titleId,
                messageId, R.string.allow, R.string.cancel);
        dialogFragment.setListener(new NTAlertDialogFragment.OnNTAlertDialogClickListener() {
            @Override
            public void onPositiveClick(Bundle extras) {
                ActivityCompat.requestPermissions(BaseActivity.this, permission,
                        permissionRequestCode);
            }

            @Override
            public void onNegativeClick(Bundle extras) {
            }
        });
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    private void showLocationCrouton(int stringId) {
        // Shows only after the menu showcase, only once per stored flag, and not while the
        // settings crouton is held. Any visible croutons are cancelled first.
        if (mPreferenceManager.isMenuShowcaseShown() && !mPreferenceManager.isLocationCroutonShown()
                && mLocationSettingsCrouton == null) {

            Crouton.cancelAll();

            makeSimpleCrouton(stringId, true).show();
            mPreferenceManager.setLocationCroutonShown();
        }
    }

    /**
     * Opens location settings only if some activity resolves the intent, so devices without that
     * screen get no crash, just no action.
     */
    private void startLocationSettingsActivity() {
        final PackageManager packageManager = getApplicationContext().getPackageManager();
        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if(list != null && list.size() > 0) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    public ViewGroup getHeaderBar() {
        return mHeaderBar;
    }

    public LocationMonitor getLocationMonitor() {
        return mLocationMonitor;
    }

    public PreferenceManager getPreferenceManager() {
        return mPreferenceManager;
    }

    public TextView getSubtitleView() {
        return mSubtitleView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Subclasses call this after onCreate, because registerViewModelObserver needs the view model
     * and the title views. The action bar title and subtitle are cleared so that only the custom
     * toolbar text views show them.
     */
    protected void inflateLayout(int layoutId) {
        setContentView(layoutId);
        mToolbar = findViewById(R.id.toolbar);
        mTitleView = findViewById(R.id.toolbar_title);
        mSubtitleView = findViewById(R.id.toolbar_subtitle);
        setSupportActionBar(mToolbar);
        // Registered after the title views are found, because the observers write straight into
        // them.
        registerViewModelObserver();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(null);
        actionBar.setSubtitle(null);

        mHeaderBar = findViewById(R.id.header_bar);

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationContentDescription(R.string.navigate_up);
    }

    /**
     * True only if this instance received a location permission result and the stored time is
     * within 2000 ms of now. For example, a stamp of 10000 gives true at now = 11500 (12000 ≥
     * 11500) and false at now = 12500.
     */
    public boolean isResumingFromLocation() {
        if (isResumingFromLocation) {
            long permissionTime = getIntent().getLongExtra(LOCATION_PERMISSION_TIMER_KEY, 0);
            if (permissionTime == 0) {
                return false;
            }
            return permissionTime + 2000 >= new Date().getTime();
        }
        return false;
    }

    /**
     * Reads the tablet flag that onCreate stored in the view model.
     */
    public boolean isTablet() {
        return viewModel.getIsTabletData().getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Results with RESULT_OK are routed by request code. 101 and 104 are the Discover and
            // What's On filter codes used by the startFilter methods, and 102 and 105 carry search
            // results for those same tabs.
            switch (requestCode) {
                case 105:
                    onSearchActivityResult(data, WhatsOnTabsFragment.TAG);
                    break;

                case 104:
                    onFilterActivityResult(data, WhatsOnTabsFragment.TAG);
                    break;

                case 102:
                    onSearchActivityResult(data, DiscoverTabsFragment.TAG);
                    break;

                case 101:
                    onFilterActivityResult(data, DiscoverTabsFragment.TAG);
                    break;

                case REQUEST_LOCATION:
                    checkLocationSetOn();
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            // Among results that are not OK, only a cancelled OS location prompt still marks the
            // settings as checked, so the user is not asked again right away.
            if (requestCode == REQUEST_LOCATION && resultCode == RESULT_CANCELED) {
                checkLocationSetOn();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Fragments implementing OnBackPressedListener are asked in list order. The first that
        // returns true consumes the press, and otherwise the default back behaviour runs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof OnBackPressedListener) {
                    if (((OnBackPressedListener) fragment).onBackPressed()) {
                        return;
                    }
                }
            }
        }
        super.onBackPressed();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before anything below uses mPreferenceManager or
        // mFusedLocationClient.
        AndroidInjection.inject(this);

        final boolean tablet = getResources().getBoolean(R.bool.is_tablet);
        // The ViewModelProvider instance outlives configuration changes, so title, subtitle and
        // tablet values survive rotation.
        viewModel = new ViewModelProvider(this).get(BaseActivityViewModel.class);
        viewModel.setTablet(tablet);
        if (!tablet && getClass() != PlaceGalleryActivity.class) {
            // Activity is not in tablet layout so lock it in portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.savedInstanceState = savedInstanceState;
        // The saved state is passed in so the monitor can read back what
        // onActivitySaveInstanceState wrote.
        mLocationMonitor = new LocationMonitor(this, savedInstanceState, mPreferenceManager, mFusedLocationClient);
        playServiceAvailability = new GooglePlayServiceAvailability(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The checked flag is cleared only when the home activity really finishes, not on
        // rotation, so the next launch can prompt again.
        if (isHomeActivity() && !isChangingConfigurations()) {
            mPreferenceManager.clearLocationSettingsChecked();
        }
    }

    @Override
    public void onGooglePlayServicesAvailable() {
        Timber.tag("GooglePlayServices").d("onGooglePlayServicesAvailable callback");
        // Only the home activity on a fresh creation starts updates here. A recreated instance
        // does not request them again from this callback.
        if (isHomeActivity() && savedInstanceState == null) {
            mLocationMonitor.requestLocationUpdates();
            mLocationMonitor.onActivityResumed();
        }
    }

    @Override
    public void onGooglePlayServicesUnavailable(int reason) {
        Timber.tag("GooglePlayServices").d("onGooglePlayServicesUnavailable callback");
        // The failure reason is turned into an error dialog and shown as a fragment under a fixed
        // tag.
        BaseDialogFragment.newInstance(playServiceAvailability.getErrorDialogFromResult(reason), false)
                .show(getSupportFragmentManager(), GOOGLE_PLAY_SERVICES_ERROR_DIALOG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button simply finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // All croutons are cancelled on pause, and the settings crouton is forgotten so location
        // croutons can appear after resume.
        Crouton.cancelAll();

        destroyLocationSettingsCrouton();

        if (isHomeActivity()) {
            mLocationMonitor.onActivityPaused();
        }
        mAdobeAnalytics.collectDataOnPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each permission is reported on its own. A missing entry in grantResults counts as
        // denied, for example when the request was interrupted and the arrays come back empty.
        if (mPermissionCallback != null) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mPermissionCallback.onPermissionGranted(permission);
                } else {
                    mPermissionCallback.onPermissionDenied(permission);
                }
            }
            mPermissionCallback = null;
        }

        // Stamps the time into the intent for isResumingFromLocation and forces a fresh location
        // request. If GPS exists but is off, it asks the OS to enable it, and that answer arrives
        // in onActivityResult with REQUEST_LOCATION.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {

            isResumingFromLocation = true;
            getIntent().putExtra(LOCATION_PERMISSION_TIMER_KEY, new Date().getTime());

            final LocationManager geoLocManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
            getLocationMonitor().forceRequestLocationUpdates();
            //Check system GPS is switched on
            if (!geoLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(this)) {
                OSLocationRequestManager.request(this, REQUEST_LOCATION);
            } else {
                //GPS is switched on or not present
                checkLocationSetOn();
            }
        } else {
            checkLocationSetOn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isHomeActivity()) {
            playServiceAvailability.getGooglePlayAvailability(this);
        }

        mAdobeAnalytics.collectDataOnResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isHomeActivity()) {
            // Monitor state is written into outState so onCreate can later hand it back to
            // LocationMonitor.
            mLocationMonitor.onActivitySaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onStart() {
        super.onStart();

        if (isHomeActivity()) {
            mLocationMonitor.onActivityStarted();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (isHomeActivity()) {
            mLocationMonitor.onActivityStopped();
        }
    }

    /**
     * The title hides when null and the subtitle when blank. Alpha is reset to 1 on every update,
     * in case some other code faded it.
     */
    public void registerViewModelObserver() {
        viewModel.getActionBarTitleData().observe(this, s -> {
            mTitleView.setText(s);
            mTitleView.setAlpha(1f);
            mTitleView.setVisibility(s == null ? View.GONE : View.VISIBLE);
        });
        viewModel.getActionBarSubtitleData().observe(this, s -> {
            mSubtitleView.setText(s);
            mSubtitleView.setAlpha(1f);
            mSubtitleView.setVisibility(
                    StringUtils.isBlank(s) ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Goes through the view model, so the value survives rotation and reaches the observer set up
     * in inflateLayout.
     */
    public void setActionBarSubtitle(String subtitle) {
        viewModel.setSubtitleData(subtitle);
    }

    public void setActionBarTitle(String title) {
        viewModel.setTitle(title);
    }

    @SuppressWarnings("SameParameterValue")
    public void showEnableLocationDialog(PermissionCallback permissionCallback) {
        mPermissionCallback = permissionCallback;
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {


            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            showExplanation(R.string.location_permission, R.string.permission_location_rationale_enable_location,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Shown only after the menu showcase and while settings are unchecked. Its text depends on
     * whether a location is already known. Showing it marks the settings checked, so it appears
     * once until the home activity finishes and clears the flag.
     */
    public void showEnableLocationSettingsCrouton(final LatLng latLng) {
        if (mPreferenceManager.isMenuShowcaseShown() && !mPreferenceManager.isLocationSettingsChecked()) {
            if (latLng != null) {
                mLocationSettingsCrouton = makeSimpleCrouton(R.string.enable_your_location_settings,
                        false);
            } else {
                mLocationSettingsCrouton = makeSimpleCrouton(R.string.enable_location_settings,
                        false);
            }

            mLocationSettingsCrouton.getView().setOnClickListener(
                    new OnDebouncedClickListener() {

                        // Tapping the crouton dismisses it and opens the system location settings.
                        @Override
                        public void onDebouncedClick(View v) {
                            mLocationSettingsCrouton.cancel();
                            startLocationSettingsActivity();
                        }
                    });

            mLocationSettingsCrouton.show();

            checkLocationSetOn();
        }
    }

    public void showLocationNotFoundCrouton() {
        showLocationCrouton(R.string.location_not_found);
    }

    /**
     * Blank text falls back to the places-unavailable string. When the text has a newline after
     * position 0, the first line is made bold: in "Offline\nRetry" characters 0 to 7 are bold. A
     * leading newline gives no bold.
     */
    public void showNetworkConnectionProblemCrouton(final boolean requestFocus, CharSequence text,
                                                    boolean applyGravityFromParam) {
        SpannableString spannableText;
        if (StringUtils.isBlank(text)) {
            spannableText = new SpannableString(getString(R.string.places_unavailable));
        } else {
            spannableText = new SpannableString(text);
        }
        int index = TextUtils.indexOf(spannableText, "\n");
        if (index > 0) {
            spannableText.setSpan(new StyleSpan(Typeface.BOLD), 0, index,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        Crouton crouton = Crouton.makeText(this, spannableText, Crouton.STYLE_INFO);
        crouton.setDuration(5 * 1000);

        // Tablet centring applies only when requestFocus is true.
        if (isTablet() && requestFocus) {
            crouton.setLeftMargin(0);
            crouton.setGravity(Gravity.CENTER);
        }

        if (applyGravityFromParam) {
            crouton.setLayoutGravity(Gravity.TOP);
        }

        crouton.show();
    }

    public void showUsingCachedLocationCrouton() {
        showLocationCrouton(R.string.using_last_location_found);
    }

    /**
     * Opens the filter screen with code 101 for Discover, passing the checkbox ids and the date
     * parsed from the saved Discover filter string.
     */
    public void startFilterDiscoverActivityForResult(int viewId) {
        String savedFilters = mPreferenceManager.getSavedDiscoverFilters();
        FilterActivity.startForResult(
                this,
                101,
                viewId,
                false,
                FilterFragment.getCheckBoxIds(savedFilters),
                Utils.extractDateFromFilterString(savedFilters)
        );
    }

    /**
     * Opens the filter screen with code 104 for What's On, with the true flag, the saved What's On
     * checkbox ids and no date.
     */
    public void startFilterWhatsOnActivityForResult(int viewId) {
        FilterActivity.startForResult(
                this,
                104,
                viewId,
                true,
                FilterFragment.getCheckBoxIds(mPreferenceManager.getSavedWhatsOnFilters()),
                null);
    }

    public void startHomeActivityClearTask(PlaceQueryParam queryParam,
                                           MainNavigationType mainNavigationType, int selectedTab,
                                           Map<String, Object> data) {
        HomeActivity.start(this, queryParam, mainNavigationType, selectedTab, data);
    }
}
