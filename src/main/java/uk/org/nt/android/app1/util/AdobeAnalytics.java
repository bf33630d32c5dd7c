/*
 * Builds analytics events for the app and hands them to subclasses. Each public track method fills
 * a context-data map and calls trackAction for user interactions or trackState for screen views;
 * the shown subclasses then pass the map through appendDefaultContextData, which adds account
 * fields from the login token, and logAnalytics before sending or only logging it. Maps use
 * double-brace initialisation, so each is an anonymous HashMap subclass reading the method's final
 * parameters.
 */
package uk.org.nt.android.app1.util;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.util.analytics.SearchResult;

public abstract class AdobeAnalytics {
    /**
     * Labels for the two event kinds, used to tag debug log lines.
     */
    protected static final String ACTION = "ACTION";
    protected static final String STATE = "STATE";

    /**
     * Source-retained string def lets lint limit logAnalytics' type argument to ACTION or STATE.
     */
    @StringDef({ACTION, STATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdobeAnalyticType {}

    public abstract void collectDataOnPause();

    public abstract void collectDataOnResume(Activity activity);

    public abstract void initialize(Application application);

    /**
     * Reads the account_reference claim from the refresh token; a signed-out user and any
     * exception while reading both give the same "Not Logged In" text, so account lookup never
     * throws out of tracking.
     */
    private String getAccountRefValue() {
        try {
            if (!LoginManager.getInstance().isLoggedIn()) {
                return "Not Logged In";
            }
            String accountRef = LoginManager.getInstance()
                .getJwtRefreshToken()
                .getClaim( "account_reference")
                .asString();
            return accountRef;
        } catch (Exception e) {
            Timber.e(e, "[ANALYTICS] Error getting account ref values");
            return "Not Logged In";
        }
    }

    /**
     * Classifies the account from the authorities claim: both the supporter and web roles give the
     * registered-supporter label, any other mix, including neither, gives the web-account label.
     * For example ["ROLE_WEB_USER"] alone yields "MyOrg Web Account"; signed-out users or failing
     * reads give "Not Logged In".
     */
    private String getAccountTypeValue() {
        try {
            if (!LoginManager.getInstance().isLoggedIn()) {
                return "Not Logged In";
            }
            List<String> authorities = LoginManager.getInstance()
                .getJwtRefreshToken()
                .getClaim( "authorities")
                .asList(String.class);

            boolean isSupporterUser = authorities.contains("ROLE_SUPPORTER_USER");
            boolean isWebUser = authorities.contains("ROLE_WEB_USER");

            if (isSupporterUser && isWebUser) {
                return "MyOrg Registered Supporter";
            }
            return "MyOrg Web Account";
        } catch (Exception e) {
            Timber.e(e, "[ANALYTICS] Error getting account type values");
            return "Not Logged In";
        }
    }

    /**
     * Both shown implementations merge the default context data into this map before logging.
     */
    public abstract void trackAction(String action, Map<String, Object> data);

    public abstract void trackState(String state, Map<String, Object> data);

    /**
     * Shared by the three download events, which differ only in the action name; content must be
     * non-null since its extension and title are read.
     */
    private void trackPdfAction(String eventBucket, final DownloadableContent content, final String section, final String screenName, final long propertyId) {
        final String action = eventBucket;
        trackAction(action, new HashMap<String, Object>() {{
            put("nt.appDownloadClicked", true);
            put("nt.appDownloadFileType", content.getExtension());
            put("nt.appDownloadName", content.getTitle());
            put("nt.appPropertyID",  propertyId);
            put("nt.section", section);
            put("nt.screenName", screenName);
        }});
    }

    public void trackPdfDownload(final DownloadableContent downloadableContent, final String section, final String screenName, final long propertyId) {
        trackPdfAction("download clicked", downloadableContent, section, screenName, propertyId);
    }

    public void trackPdfCancelled(final DownloadableContent downloadableContent, final String section, final String screenName, final long propertyId) {
        trackPdfAction("download cancelled", downloadableContent, section, screenName, propertyId);
    }

    public void trackPdfOpened(final DownloadableContent downloadableContent, final String section, final String screenName, final long propertyId) {
        trackPdfAction("download opened", downloadableContent, section, screenName, propertyId);
    }

    /**
     * Same as trackScreenWithMapAndArgs with no extra map, so args still supplies section,
     * sub-section and screen name.
     */
    public void trackScreenWithArgs(String screenName, String... args) {
        trackScreenWithMapAndArgs(screenName, null, args);
    }

    /**
     * Copies extraData into a new map, so a null map sends an empty one and the caller's own map
     * is not passed on.
     */
    public void trackScreenWithMap(String screenName, final Map<String, Object> extraData) {
        trackState(screenName, new HashMap<String, Object>() {{
            if(extraData != null){
                putAll(extraData);
            }
        }});
    }

    /**
     * Values from args are put after extraData, so they win on the same keys. When args is
     * non-null it is read at positions 0, 1 and 2 as section, sub-section and screen name, so
     * callers pass at least three values; a null entry just leaves that key out.
     */
    public void trackScreenWithMapAndArgs(String screenName, final Map<String, Object> extraData, final String... args) {
        trackState(screenName, new HashMap<String, Object>() {{
            if(extraData != null){
                putAll(extraData);
            }
            if (args != null) {
                String section = args[0];
                if (section != null) {
                    put("nt.section", section);
                }
                String subSection = args[1];
                if (subSection != null) {
                    put("nt.subSection", subSection);
                }
                String screen = args[2];
                if (screen != null) {
                    put("nt.screenName", screen);
                }
            }
        }});
    }

    /**
     * For searchType "Place" the state is "App Place Search Screen Open" and the screen name is
     * "App|Search|Place search".
     */
    public void trackSearchScreen(@AdobeConstants.SearchType final String searchType) {
        final String screenName = String.format("App|Search|%s search", searchType);

        trackState(String.format("App %s Search Screen Open", searchType), new HashMap<String, Object>() {{
            put("nt.section", "Search");
            put("nt.screenName", screenName);
        }});
    }

    public void trackFailedSearchAction(@AdobeConstants.SearchType final String searchType, final String searchTerm) {
        final String screenName = String.format("App|Search|%s search", searchType);

        // A failed search is always flagged unsuccessful with the fixed category "Failed Search";
        // its map is added after section and screen name, so any same keys from it replace them.
        final SearchResult searchResult = new SearchResult.Builder()
                .setSearchSuccess(false)
                .setSearchTerm(searchTerm)
                .setSearchCategory("Failed Search")
                .setSearchType(searchType)
                .build();

        Map<String, Object> failedSearchData = new HashMap<String, Object>() {{
            put("nt.section", "Search");
            put("nt.screenName", screenName);
            putAll(searchResult.toMap());
        }
        };

        // With searchType "Place" the action is "Place Search Failed Search".
        trackAction(String.format("%s Search Failed Search", searchType), failedSearchData);
    }

    /**
     * The property id is added only when neither null nor empty, as TextUtils.isEmpty checks both;
     * the same rule applies wherever isEmpty guards a key below.
     */
    public void trackAddToFavorites(final String data, final String propertyId) {
        trackAction("add to favorites", new HashMap<String, Object>() {{
            put("nt.eventBucket", data);
            if (!TextUtils.isEmpty(propertyId)) {
                put("nt.appPropertyId", propertyId);
            }
        }});
    }

    /**
     * The CharSequence is stored as is; the sending implementation turns it into a string.
     */
    public void trackButtonClick(CharSequence buttonText) {
        trackAction("button clicked", new HashMap<String, Object>() {{
            put("nt.eventBucket", buttonText);
        }});
    }

    public void trackClearHistoryClick() {
        trackAction("click to clear history", new HashMap<String, Object>() {{
            put("nt.eventBucket", "Clear Search History");
        }});
    }

    public void trackGeofenceClick(final String placeId) {
        // The bucket text is fixed; only the place id varies, and it is left out when empty.
        trackAction("click on geofence notification", new HashMap<String, Object>() {{
            put("nt.eventBucket", "in Visit Prompt Entered");
            if (!TextUtils.isEmpty(placeId)) {
                put("nt.appPropertyId", placeId);
            }
        }});
    }

    public void trackGeofencePrompt(final String text, final String propertyId) {
        // The prompt text goes under its own key rather than the event bucket.
        trackAction("In Visit Mode Notification", new HashMap<String, Object>() {{
            put("nt.inVisitPrompt", text);
            if (!TextUtils.isEmpty(propertyId)) {
                put("nt.appPropertyId", propertyId);
            }
        }});
    }

    /**
     * A null item records nothing. An item with an event is reported under Events as "Event |
     * place name | event title", otherwise under Properties as "Property | place name", and the
     * overload taking ids sends it.
     */
    public void trackImageMapClick(PlaceItem placeItem) {
        if (null == placeItem) {
            return;
        }

        String placeId = placeItem.getPlaceId();
        String screenName;
        String section;

        if (placeItem.getEvent() != null) {
            screenName = String.format("Event | %s | %s",
                    placeItem.getPlace().getAsString("name"), placeItem.getEvent().getAsString("title"));
            section = "Events";
        } else {
            screenName = String.format("Property | %s", placeItem.getPlace().getAsString("name"));
            section = "Properties";
        }

        trackImageMapClick(placeId, screenName, section);
    }

    public void trackJustScreenName(final String sanitisedScreenName, final String actualScreenName) {
        trackState(sanitisedScreenName, new HashMap<String, Object>() {{
            put("nt.screenName", actualScreenName);
        }});
    }

    /**
     * A null date records nothing. daysDiff counts whole days from today to the chosen date, so
     * two days ahead gives 2 and yesterday gives -1.
     */
    public void trackOpeningTimes(final LocalDate openingTimeDate, final String placeId, final String screenName, final String section) {
        if (null == openingTimeDate) {
            return;
        }

        int daysDiff = Days.daysBetween(new LocalDate(), openingTimeDate).getDays();

        trackAction("Calendar Selection Made", new HashMap<String, Object>() {{
            put("nt.appFilterDaysAhead", daysDiff);
            put("nt.appCalendarSelection", true);
            put("nt.screenName", screenName);
            put("nt.section", section);

            if (!TextUtils.isEmpty(placeId)) {
                put("nt.appPropertyId", placeId);
            }
        }});
    }

    public void trackSharePlace(final String placeId, final String section, final String screenName) {
        trackAction("Share this place", new HashMap<String, Object>() {{
            put("nt.appShareButtonClicked", true);
            put("nt.section", section);
            put("nt.screenName", screenName);

            if (!TextUtils.isEmpty(placeId)) {
                put("nt.appPropertyId", placeId);
            }
        }});
    }

    public void trackCalendarOpen(final String placeId, final String section, final String screenName) {
        trackAction("Calendar Opened", new HashMap<String, Object>() {{
            put("nt.appCalendarOpened", true);
            put("nt.section", section);
            put("nt.screenName", screenName);

            if (!TextUtils.isEmpty(placeId)) {
                put("nt.appPropertyId", placeId);
            }
        }});
    }

    public void trackAddToCalendar(final String placeId, final String section, final String screenName) {
        trackAction("Add to calendar clicked", new HashMap<String, Object>() {{
            put("nt.appAddToCalendarClicked", true);
            put("nt.section", section);
            put("nt.screenName", screenName);

            if (!TextUtils.isEmpty(placeId)) {
                put("nt.appPropertyId", placeId);
            }
        }});
    }

    public void trackImHere(final String placeId, final String section, final String screenName) {
        trackAction("Im here clicked", new HashMap<String, Object>() {{
            put("nt.appImHereClicked", true);
            put("nt.section", section);
            put("nt.screenName", screenName);

            if (!TextUtils.isEmpty(placeId)) {
                put("nt.appPropertyId", placeId);
            }
        }});
    }

    /**
     * Section is optional here, and the flag is the string "true" rather than a boolean; after
     * conversion to strings both read "true".
     */
    public void trackImageMapClick(final String placeId, final String screenName, final String section) {
        trackAction("Property Map Opened", new HashMap<String, Object>() {{
            put("nt.appPropertyMapClicked", "true");
            put("nt.screenName", screenName);

            if (!TextUtils.isEmpty(section)) {
                put("nt.section", section);
            }
            if (!TextUtils.isEmpty(placeId)) {
                put("nt.appPropertyId", placeId);
            }
        }});
    }

    /**
     * Uses the same flag key as trackSharePlace, so only the action name tells event shares from
     * place shares.
     */
    public void trackShareEvent(final String placeId, final String section, final String screenName) {
        trackAction("Share this event", new HashMap<String, Object>() {{
            put("nt.appShareButtonClicked", true);
            put("nt.section", section);
            put("nt.screenName", screenName);

            if (!TextUtils.isEmpty(placeId)) {
                put("nt.appPropertyId", placeId);
            }
        }});
    }

    /**
     * The success flag is the string "True" with a capital T.
     */
    public void trackSignInSuccessScreen() {
        trackState("Sign In Success", new HashMap<String, Object>() {{
            put("nt.section", "MyOrg");
            put("nt.screenName", AdobeConstants.getScreenName("%s|Sign In|Success"));
            put("nt.appMyNTAccountSignInSuccess", "True");
        }});
    }

    /**
     * Unlike most methods here, the property id is put even when null or empty;
     * trackEventBookingTopOpened does the same under its own action and flag.
     */
    public void trackEventBookingOpened(final String placeId, final String screenName, final String section) {
        trackAction("Book online clicked", new HashMap<String, Object>() {{
            put("nt.screenName", screenName);
            put("nt.section", section);
            put("nt.appPropertyId", placeId);
            put("nt.appBookOnlineClicked", "true");
        }});
    }

    public void trackEventBookingTopOpened(final String placeId, final String screenName, final String section) {
        trackAction("Book online top clicked", new HashMap<String, Object>() {{
            put("nt.screenName", screenName);
            put("nt.section", section);
            put("nt.appPropertyId", placeId);
            put("nt.appBookOnlineTopClicked", "true");
        }});
    }

    /**
     * The name passed in is prefixed, so "Dates" becomes "App|Filters|Dates".
     */
    public void trackFilterScreen(final String screenName) {
        trackState("Filter Screen", new HashMap<String, Object>() {{
            put("nt.screenName", String.format("App|Filters|%s", screenName));
            put("nt.section", "Filters");
        }});
    }

    /**
     * The first name is the state name and fscreenName goes under nt.screenName; the SDK-backed
     * implementation sends the latter when present.
     */
    public void trackScreenNameWithSection(String screenName, final String fscreenName, final String section) {
        trackState(screenName, new HashMap<String, Object>() {{
            put("nt.screenName", fscreenName);
            if(!TextUtils.isEmpty(section)) {
                put("nt.section", section);
            }
        }});
    }

    /**
     * Like trackScreenNameWithSection, plus the property id when non-empty.
     */
    public void trackScreenNameWithSectionAndPlace(String screenName, final String fscreenName, final String section,final String propertyID) {
        trackState(screenName, new HashMap<String, Object>() {{
            put("nt.screenName", fscreenName);
            if(!TextUtils.isEmpty(section)) {
                put("nt.section", section);
            }
            if (!TextUtils.isEmpty(propertyID)) {
                put("nt.appPropertyId", propertyID);
            }
        }});
    }

    /**
     * true sends "visit mode reminders on", false "visit mode reminders off".
     */
    public void trackSwitch(boolean state) {
        final String extraData = state ? "on" : "off";
        trackAction("change visit mode reminders", new HashMap<String, Object>() {{
            put("nt.eventBucket", String.format("visit mode reminders %s", extraData));
        }});
    }

    // Append default, shared context data to every tracking call.
    Map<String, Object> appendDefaultContextData(@Nullable Map<String, Object> contextData) {
        // A TreeMap keeps keys sorted, so logged context data prints alphabetically. Caller data
        // is copied first and the two account keys written last, so they replace caller values
        // under the same keys; null input gives a map holding just those two.
        final Map<String, Object> mergedContextData = new TreeMap<String, Object>();
        if (contextData != null) {
            mergedContextData.putAll(contextData);
        }

        mergedContextData.put("nt.appMyNTAccountRef", getAccountRefValue());
        mergedContextData.put("nt.appMyNTAccountType", getAccountTypeValue());

        return mergedContextData;
    }

    // Track any debug information related to Adobe Analytics
    protected void logAnalytics(@AdobeAnalyticType String analyticType, String message, Map<String, Object> contextData) {
        // Any exception, including a null contextData map, is logged instead of thrown, so debug
        // logging cannot break tracking.
        try {
            Timber.d("[ANALYTICS] [%s]: %s", analyticType, message);

            for (Map.Entry<String, Object> entry : contextData.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value == null) {
                    value = "null";
                }

                Timber.d("[ANALYTICS]     --> %s : %s", key, value);
            }
        } catch(Exception e) {
            Timber.e(e, "[ANALYTICS] Error occurred logging %s: %s", analyticType, message);
        }
    }

}
