package uk.org.nt.android.app1.util;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Utility class that creates a {@link Notification.Builder} for a notification channel.
 */

public abstract class NotificationBuilders {

    /**
     * The channel-aware constructor exists only from API 26 onward.
     */
    public static Notification.Builder createBuilder(@NonNull Context context, @NonNull String channelId) {
        return new Notification.Builder(context, channelId);
    }

}
