/*
 * Tracks per-notice dismissal in SharedPreferences and adds campaign tracking to notice links.
 * Each hash gets its own boolean under a shared key prefix. userDidDismissAppNotice sets that
 * boolean to false, and canShowAppNotice reads it, defaulting to true for unseen hashes.
 * getTrackedUrl adds tracking only for hashes in the static table, using the table's label as the
 * location.
 */
package uk.org.nt.android.app1.util;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import uk.org.nt.android.app1.data.annotations.AppSharedPreferences;
import uk.org.nt.android.app1.data.api.notice.NoticeDataModel;

public class AppNoticeManager {
    private static final String BASE_KEY = "notice_preference_key";
    private static final Map<String, String> NOTICE_ANALYTICS_KEYS = new HashMap<String, String>();

    static {
        NOTICE_ANALYTICS_KEYS.put("e29052929f86d626c20e1b16101324df", "ReopeningBanner");
    }

    @AppSharedPreferences
    private final SharedPreferences preferences;

    public AppNoticeManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean canShowAppNotice(String hash) {
        return preferences.getBoolean(BASE_KEY + hash, true);
    }

    public String getTrackedUrl(NoticeDataModel noticeDataModel) {
        return getTrackedUrl(noticeDataModel.getUrl(), noticeDataModel.getHash());
    }

    public void userDidDismissAppNotice(String hash) {
        preferences
                .edit().putBoolean(BASE_KEY + hash, false).apply();
    }

    public String getTrackedUrl(String url, String hash) {
        if (NOTICE_ANALYTICS_KEYS.containsKey(hash)) {
            url = AnalyticsUtils.appendTrackingCodeTo(url, NOTICE_ANALYTICS_KEYS.get(hash));
        }

        return url;
    }
}
