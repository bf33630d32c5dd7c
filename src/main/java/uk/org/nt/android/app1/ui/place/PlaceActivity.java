/*
 * Screen for one place, built from PlaceItem extras, that hosts either PlaceFragment or
 * PlaceVisitFragment. onCreate cancels the notification posted under the place's integer id and
 * switches to visit mode when opened from a notification. It adds the fragment only on first
 * creation. Back, and the home button outside visit mode, go through checkForActiveDownloads,
 * which asks before cancelling running downloads. The static makeIntent helpers put the PlaceItem
 * bundle, plus an optional analytics map, into the intent extras.
 */
package uk.org.nt.android.app1.ui.place;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.view.MenuItem;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;

import androidx.core.app.NotificationManagerCompat;

import butterknife.ButterKnife;

import java.util.HashMap;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.signin.NTAlertDialogFragment;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.Utils;

public class PlaceActivity extends BaseActivity {
    public final static String ARG_PLACE_INFO = "info";
    /**
     * When this extra is true and ARG_PLACE_VISIT is false, onCreate forces visit mode and writes
     * both flags back into the intent.
     */
    public final static String FROM_NOTIFICATION = "ARG_FROM_NOTIFICATION";
    public final static String ARG_PLACE_VISIT = "visit";

    private static final String PLACE_FRAGMENT_ID = "FRAGMENT_PLACE";

    public final static int DIRECTIONS = 0;
    public final static int MAP = 1;
    public final static int PRICES = 2;
    public final static int FACILITIES = 3;

    public static final String TRANSITION_CARD_VIEW_NAME =
            "CARD_VIEW_TRANSITION";

    public static final String TRANSITION_IMAGE_VIEW_NAME =
            "IMAGE_TRANSITION";
    public static final int REQUEST_RESULT_CODE = 5901;

    /**
     * Chooses which fragment onCreate adds, and whether the home button checks for downloads.
     */
    private boolean inVisitMode;

    @Inject
    AdobeAnalytics mAdobeAnalytics;
    @Inject
    FileDownloader fileDownloader;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Transition buildExitTransition() {
        return new Fade();
    }

    // Return an Intent to start this Activity.
    public static Intent makeIntent(Context context, PlaceItem placeItem) {
        final Bundle bundle = new Bundle();
        bundle.putAll(placeItem.toBundle());
        Intent in = new Intent(context, PlaceActivity.class);
        in.putExtras(bundle);
        return in;
    }

    // Return an Intent to start this Activity.
    public static Intent makeIntentSingleTop(Context context, PlaceItem placeItem) {
        // With CLEAR_TOP and SINGLE_TOP together, an existing instance on the task's back stack is
        // kept. The activities above it are closed, and it receives the new intent instead of a
        // new instance being started.
        Intent in=makeIntent(context, placeItem);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return in;
    }

    // Return an Intent to start this Activity.
	public static Intent makeIntent(Context context, PlaceItem placeItem,
			HashMap<String, Object> analyticsData) {
		final Bundle bundle = new Bundle();
		bundle.putAll(placeItem.toBundle());
		// The map is stored as Serializable under "ARG_ANALYTICS", the same key
		// PlaceAllEventsActivity uses.
		bundle.putSerializable("ARG_ANALYTICS", analyticsData);
		Intent in = new Intent(context, PlaceActivity.class);
		in.putExtras(bundle);
		return in;
	}

    /**
     * requestFeature must run before any content is added, which is why onCreate calls this before
     * super.onCreate and inflateLayout. postponeEnterTransition holds the enter animation until
     * startPostponedEnterTransition is called.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupTransitions() {
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        postponeEnterTransition();

    }

    /**
     * With no active download, the listener runs at once. Otherwise a dialog is shown. Its
     * positive button cancels every queued download and then runs the listener. Its negative
     * button only dismisses the dialog, so the navigation does not happen.
     */
    public void checkForActiveDownloads(OnContinueBackActionListener listener){
        if (fileDownloader.isDownloading()) {
            final NTAlertDialogFragment alert = NTAlertDialogFragment.newInstance(0,
                    R.string.download_queue_cancel, R.string.download_queue_cancel_message, R.string.download_queue_cancel_continue);
            alert.setListener(new NTAlertDialogFragment.OnNTAlertDialogClickListener() {
                @Override
                public void onPositiveClick(Bundle args) {
                    fileDownloader.cancelAll();
                    listener.onContinue();
                }

                @Override
                public void onNegativeClick(Bundle args) {
                    if (alert.isVisible()) {
                        alert.dismiss();
                    }
                }
            });
            alert.show(getSupportFragmentManager(), "cancel-download");
        } else {
            listener.onContinue();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed sits inside the lambda so that it runs only after the download check
        // lets navigation go ahead.
        checkForActiveDownloads(() -> super.onBackPressed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupTransitions();
        super.onCreate(savedInstanceState);

        PlaceItem placeItem= PlaceItemCreator.fromBundle(this, getIntent().getExtras());
        // The place's "id" value serves as the notification id, so the alert for this place is
        // cleared on opening.
        NotificationManagerCompat.from(this)
                .cancel(placeItem.getPlace().getAsInteger("id"));


        inVisitMode= getIntent().getBooleanExtra(ARG_PLACE_VISIT, false);

        // New flow from Geofence alerts
        if (!inVisitMode && getIntent().getBooleanExtra(FROM_NOTIFICATION, false)) {

            // Change initial extras
            inVisitMode=true;
            Bundle bundle = new Bundle();
            bundle.putAll(placeItem.toBundle());
            bundle.putBoolean(FROM_NOTIFICATION, true);
            bundle.putBoolean(ARG_PLACE_VISIT, true);
            // Writing the flags back into the intent means the fragment created below from
            // getIntent().getExtras() also sees ARG_PLACE_VISIT as true.
            getIntent().putExtras(bundle);

            // Analytics
            mAdobeAnalytics.trackGeofenceClick(placeItem.getPlaceId());

        }

        inflateLayout(R.layout.activity_place);
        ButterKnife.bind(this);


        // Shared-element enter and return transitions last 400 ms; the return one also
        // decelerates.
        getWindow().getSharedElementEnterTransition().setDuration(400);
        getWindow().getSharedElementReturnTransition()
                .setDuration(400)
                .setInterpolator(new DecelerateInterpolator());

        // Only on first creation; after recreation the FragmentManager restores the fragment
        // tagged PLACE_FRAGMENT_ID, so adding it again would duplicate it.
        if(savedInstanceState==null) {
            if (!inVisitMode) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.view_fragment_container, PlaceFragment
                                        .newInstance(getIntent().getExtras()),
                                PLACE_FRAGMENT_ID)
                        .commit();

                setTitle(getResources().getString(R.string.place_file_title));
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.view_fragment_container, PlaceVisitFragment
                                        .newInstance(getIntent().getExtras()),
                                PLACE_FRAGMENT_ID)
                        .commit();
                setTitle(getResources().getString(R.string.visit_title));
            }
        }

        if (!Utils.isNetworkConnected(this)) {
            showNetworkConnectionProblemCrouton(false, null, false);
        }

    }

    /**
     * The home button outside visit mode is consumed here and finishes the activity after the
     * download check. In visit mode, and for other items, the call goes on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if(!inVisitMode) {
                    checkForActiveDownloads(() -> finish());
                    return true;
                }
                break;
        }
        return super.onOptionsItemSelected(item);

    }

}
