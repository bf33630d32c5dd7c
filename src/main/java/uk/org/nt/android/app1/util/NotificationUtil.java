/*
 * Turns a channel's display name into a stable id and registers a default-importance channel under
 * that id only when the system has none yet. Repeated calls with the same name therefore leave the
 * existing channel untouched.
 */
package uk.org.nt.android.app1.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Locale;

/**
 * Notification channels named by their user-visible name; the id is derived from the name.
 */
public final class NotificationUtil {

    private NotificationUtil() {
    }

    /**
     * "General information" gives "general_information".
     */
    public static String channelIdFromName(String channelName) {
        // Locale.UK keeps the lowercasing the same on every device locale. Trimming first stops
        // outer spaces becoming underscores, so "  Offers  and events " gives "offers_and_events".
        return channelName.trim().toLowerCase(Locale.UK).replaceAll("\\s+", "_");
    }

    /**
     * Channels exist only from API 26, so callers must check the SDK level themselves.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void createNotificationChannelIfRequired(Context context, String channelName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = channelIdFromName(channelName);
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
