/*
 * Runs as a WorkManager task for one place and posts a geofence notification for it at most once
 * per 24 hours. doWork reads each place's last-notified time from a JSON string kept in shared
 * preferences and returns failure while the place is still inside its ban window. Otherwise it
 * records the current time and looks the place up through the content resolver. When the row
 * exists, it builds the notification, tries to load the place's hero image as the large icon,
 * posts the notification under the place id and reports the prompt to analytics. All workers share
 * the stored table.
 */
package uk.org.nt.android.app1.data.location;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.annotations.GeofencesNotificationsValidity;
import uk.org.nt.android.app1.data.api.GlideApp;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.adapter.MainNavigationType;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.NotificationUtil;

public class GeoTimeWorker extends Worker {

    /**
     * Key of the input-data string holding the place id. The constructor parses it with
     * Integer.parseInt, so it must be present and numeric or construction throws.
     */
    public static final String DATA_ID_PARAM = "param_id";

    /**
     * JSON array of per-place last-notified entries, kept under geofence_notifications_validity in
     * the app_prefs preferences and starting as an empty array "[]".
     */
    @GeofencesNotificationsValidity
    protected StringPreference mGeofenceNotificationsValidityTable;
    protected Gson mGson;
    private final Context context;
    /**
     * Hours a place stays blocked after a notification, compared in isNotificationAuthorised with
     * the hours returned by DateUtils.getHoursBetweenNow.
     */
    private static final int NOTIFICATION_BANNED_PERIOD = 24;
    /**
     * Fixed request code for the settings-action PendingIntent, asked for by every place's
     * notification. Place intents use the place id as their request code instead.
     */
    private static final int NOTIFICATION_ID_SETTING = Integer.MAX_VALUE - 1;
    /**
     * Guards the read-modify-write of the notifications table across workers.
     */
    private static final Object TABLE_LOCK = new Object();
    /**
     * The place this worker handles. It also serves as the notification id and as the request code
     * of the place PendingIntent.
     */
    private final int placeId;

    public GeoTimeWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        String id = params.getInputData().getString(DATA_ID_PARAM);
        placeId = Integer.parseInt(id);
        mGson = new Gson();
        mGeofenceNotificationsValidityTable = new StringPreference(context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE),
                "geofence_notifications_validity", "[]");
    }

    /**
     * Records now as the last notification time for placeId and rewrites the whole table, dropping
     * entries whose ban has expired. Example: with {7: 30 h ago, 9: 2 h ago}, adding 5 stores
     * entries 5 and 9, and 7 is dropped because 30 ≥ 24.
     */
    private void addGeoFenceToNotificationTable(int placeId) {
        synchronized (TABLE_LOCK) {
            SparseArray<Long> geoFences = getNotificationTable();
            JSONArray geofences = new JSONArray();
            // put replaces any earlier entry for the same place, so each place has at most one
            // entry.
            geoFences.put(placeId, DateUtils.now());
            for (int i = 0; i < geoFences.size(); i++) {
                int key = geoFences.keyAt(i);
                Long long_ = geoFences.get(key);
                // Only entries still within the banned period are kept, besides the new one
                if ((key != placeId) && isNotificationAuthorised(long_)) continue;
                GeoFenceValidityItem geoFenceValidityItem = new GeoFenceValidityItem(key, long_);
                // Each element is stored as a Gson-produced JSON string inside the outer array,
                // not as a nested object. getNotificationTable reads it back with toString and
                // Gson.
                geofences.put(mGson.toJson(geoFenceValidityItem));
            }
            String geofencesString = geofences.toString();
            Timber.d("[GEOFENCE] Added %s to the notifications table. Current values: %s", placeId, geofencesString);
            mGeofenceNotificationsValidityTable.set(geofencesString);
        }
    }

    private Intent createActivityIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PlaceActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code, so the
     * extras always come from the latest call. The back stack is built from PlaceActivity's
     * declared parents.
     */
    private PendingIntent createPendingIntent(Context context, int id, Intent intent) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(PlaceActivity.class);
        taskStackBuilder.addNextIntent(intent);
        return taskStackBuilder.getPendingIntent(id, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Same as createPendingIntent, except the back stack comes from HomeActivity's declared
     * parents.
     */
    private PendingIntent createPendingIntentForSetting(Context context, int id, Intent intent) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(HomeActivity.class);
        taskStackBuilder.addNextIntent(intent);
        return taskStackBuilder.getPendingIntent(id, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Opens HomeActivity on the help-and-settings section and passes along the id of the place
     * that raised the notification.
     */
    private Intent createSettingActivityIntent(Context context, int placeId) {
        Intent intent = new Intent(context, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("arg_current_position", MainNavigationType.Help_and_settings.name());
        bundle.putInt("from_geofence_placeid", placeId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Blocks until Glide delivers the image at the requested size, which works because
     * Worker.doWork runs off the main thread. Any exception gives null, and the caller then falls
     * back to the default icon.
     */
    private Bitmap getBitmap(Context context, String url, int mWidth, int mHeight) {
        Bitmap bitmap = null;
        try {
            bitmap = (Bitmap) GlideApp.with(context).asBitmap().load(url).submit(mWidth, mHeight).get();
        } catch (Exception e) {
            Timber.i("[GEOFENCE] The large icon image could not be loaded");
        }
        return bitmap;
    }

    /**
     * Linear scan of the table for placeId. Returns 0 when the place has no entry or the table
     * could not be read, and doWork passes that 0 straight to the ban check.
     */
    private long getLastNotificationTime(int placeId) {
        SparseArray<Long> geofences = getNotificationTable();
        for (int i = 0; i < geofences.size(); i++) {
            int key = geofences.keyAt(i);
            if (key == placeId) {
                return geofences.get(key);
            }
        }
        return 0;
    }

    /**
     * Parses the stored preference into a map from place id to time. On a JSONException, the error
     * is logged and the entries parsed before it are returned, so a corrupt table reads as partly
     * or fully empty.
     */
    private SparseArray<Long> getNotificationTable() {
        SparseArray<Long> geofences = new SparseArray<>();
        try {
            JSONArray array = new JSONArray(mGeofenceNotificationsValidityTable.get());
            for (int i = 0; i < array.length(); ++i) {
                GeoFenceValidityItem geoFenceValidityItem = jsonToGeoFenceValidityItem(array.get(i).toString());
                // append also accepts keys out of order, and a repeated id keeps the later time.
                geofences.append(geoFenceValidityItem.mGeoFenceId, geoFenceValidityItem.mGeoFenceLastNotifiedTime);
            }
        } catch (JSONException e) {
            Timber.e(e, "[GEOFENCE] Failed to parse geofences JSON");
        }
        return geofences;
    }

    /**
     * True once at least NOTIFICATION_BANNED_PERIOD hours have passed. For example, 23 hours after
     * the last notification gives false, and 24 gives true.
     */
    private boolean isNotificationAuthorised(long lastNotificationTime) {
        int hrsBetween = DateUtils.getHoursBetweenNow(lastNotificationTime);
        return hrsBetween >= NOTIFICATION_BANNED_PERIOD;
    }

    private GeoFenceValidityItem jsonToGeoFenceValidityItem(String jsonString) {
        return mGson.fromJson(jsonString, GeoFenceValidityItem.class);
    }

    /**
     * Builds a notification whose tap and first action both open the place, and whose second
     * action opens settings. doWork calls this twice to get two independent builders.
     */
    private NotificationCompat.Builder makeNotification(Context context, PendingIntent pendingIntent, String placeName, int placeId) {
        PendingIntent settingsPendingIntent = createPendingIntentForSetting(context, NOTIFICATION_ID_SETTING,
                createSettingActivityIntent(context, placeId));
        String channelName = context.getString(R.string.geofence_notification_channel_general_information);
        String channelId = NotificationUtil.channelIdFromName(channelName);
        // Notification channels exist only from Android O. Below that, the channel id is still
        // given to the builder, which ignores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil.createNotificationChannelIfRequired(context, channelName);
        }
        return new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setContentText(context.getString(R.string.geofence_notification_title))
                .setSmallIcon(R.drawable.nt_notification_icon)
                .setLargeIcon(((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.nt_notification_icon)).getBitmap())
                .setColor(ContextCompat.getColor(context, R.color.nt_primary))
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.geofence_notification_text, placeName))
                .addAction(0, "  " + context.getString(R.string.geofence_notification_action_explore_place), pendingIntent)
                .addAction(0, "  " + context.getString(R.string.geofence_notification_action_change_setting), settingsPendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.geofence_notification_title)));
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.d("[GEOFENCE] GeoTimeWorker was TRIGGERED with %d.", placeId);
        long lastNotificationTime = getLastNotificationTime(placeId);
        if (!isNotificationAuthorised(lastNotificationTime)) {
            Timber.i("[GEOFENCE] TRIGGERED. Notification for %s will not be shown because %d hrs haven't yet passed since the last one (%s).", placeId,
                    NOTIFICATION_BANNED_PERIOD, new DateTime(lastNotificationTime).toString("dd MMM HH:mm:ss"));
            // failure() ends this work without a retry, so no notification is posted for this
            // trigger.
            return Result.failure();
        }
        // The time is stored before the place lookup, so the ban window starts even when no row is
        // found for the id.
        addGeoFenceToNotificationTable(placeId);
        Cursor cursor = context.getContentResolver().query(PlacesTables.PlacesTable.URI,
                null,
                "id=?",
                new String[]{placeId + ""},
                null);

        // With no row for the id, nothing is shown, yet the worker still returns success.
        if (CursorUtils.didSafeMoveToFirst(cursor)) {
            ContentValues placeAsContentValues = PlaceUtil.place(cursor);
            PlaceItem place = new PlaceItem(placeAsContentValues);
            String placeName = placeAsContentValues.getAsString("name");
            Timber.i("[GEOFENCE] TRIGGERED for %s (%s).", placeId, placeName);
            Bundle bundle = new Bundle();
            bundle.putAll(place.toBundle());
            bundle.putBoolean("ARG_FROM_NOTIFICATION", true);
            // Using the place id as the request code gives each place its own PendingIntent, and a
            // new trigger for the same place replaces its extras.
            PendingIntent pendingIntent = createPendingIntent(context, placeId,
                    createActivityIntent(context, bundle));
            NotificationCompat.Builder notificationBuilder = makeNotification(context, pendingIntent, placeName, placeId);
            // Separate copy of the builder, used when a large icon is available.
            NotificationCompat.Builder smallLogoBuilder = makeNotification(context, pendingIntent, placeName, placeId);

            // Large-icon size in pixels from the platform's dimension resources, handed to Glide
            // so the image is fetched at that size.
            int mWidth = (int) context.getResources().getDimension(android.R.dimen.notification_large_icon_width);
            int mHeight = (int) context.getResources().getDimension(android.R.dimen.notification_large_icon_height);

            Bitmap mBitmap = getBitmap(context, place.getHeroImage().assetUri, mWidth, mHeight);
            if (mBitmap != null) {
                // Cancelling first removes any notification already showing for this place before
                // the one with the photo is posted under the same id.
                NotificationManagerCompat.from(context).cancel(placeId);
                smallLogoBuilder.setLargeIcon(mBitmap);
                NotificationManagerCompat.from(context).notify(placeId, smallLogoBuilder.build());
            } else {
                // Without a photo, the other builder keeps the app's icon drawable as the large
                // icon.
                NotificationManagerCompat.from(context).notify(placeId, notificationBuilder.build());
            }
            ((NtApp) context.getApplicationContext()).getAdobeAnalytics().trackGeofencePrompt(placeName, place.getPlaceId());
        }
        // Closed after the branch, so the cursor is released whether or not a row was found.
        CursorUtils.safeClose(cursor);
        return Result.success();
    }

    /**
     * One entry of the stored table, converted by Gson through its field names. Renaming either
     * field changes the JSON keys, and already stored entries would then no longer map onto the
     * fields.
     */
    private static class GeoFenceValidityItem {
        private final int mGeoFenceId;
        private final long mGeoFenceLastNotifiedTime;

        private GeoFenceValidityItem(int geoFenceId, long geoFenceLastNotifiedTime) {
            mGeoFenceId = geoFenceId;
            mGeoFenceLastNotifiedTime = geoFenceLastNotifiedTime;
        }

        @NonNull
        @Override
        public String toString() {
            return "GeoFenceValidityItem {" +
                    "id='" + mGeoFenceId + '\'' +
                    ", lastNotified=" + mGeoFenceLastNotifiedTime +
                    '}';
        }
    }
}
