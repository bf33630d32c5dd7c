/*
 * Holds the fixed strings and view ids used to build analytics calls. Section, sub-section,
 * action, key, state, generic and screen-name values are grouped in nested classes, and two lists
 * of view ids sit at the top. Several values are format patterns whose slots callers must fill.
 * getScreenName fills the single slot of a screen-name pattern with the base screen name, and
 * getFavoriteTrackingValues maps a favourite type to a label from GenericValues. The class keeps
 * no state beyond these constants and the two lists, which are built once when the class loads.
 */
package uk.org.nt.android.app1.util;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesLoader;

@SuppressWarnings("unused")
public final class AdobeConstants {

    /**
     * Built as an anonymous ArrayList subclass with an instance initializer, so the list is filled
     * once when the class loads. It stays mutable and is shared, so an add or remove by any caller
     * changes it for every other caller.
     */
    public static final List<Integer> EXCLUDED_BUTTONS = new ArrayList<Integer>() {
        {
            add(R.id.bottom_drawer_action_btn);
            add(R.id.button);
            add(R.id.action_text);
            add(R.id.search_more_faq);
            add(R.id.button_my_places);
            add(R.id.button_do_later);
            add(R.id.search_connection_first_button);
        }
    };

    /**
     * Filled the same way and in the same order as EXCLUDED_BUTTONS; a contains check matches on
     * the integer id value.
     */
    public static final List<Integer> TEXTVIEWS_TO_TRACK = new ArrayList<Integer>() {
        {
            add(R.id.status);
            add(R.id.open_times_opening_view);
            add(R.id.open_times_closing_view);
            add(R.id.open_times_pause_view);
            add(R.id.open_time_view);
            add(R.id.closing_time_view);
            add(R.id.date_range_tw);
            add(R.id.description_tw);
        }
    };

    /**
     * The pattern needs exactly one string slot for the base name: "%s|Sign In" becomes the base
     * name followed by "|Sign In". A pattern with two slots, such as EVENT_SCREEN, throws
     * MissingFormatArgumentException. A pattern with no slot comes back unchanged.
     */
    public static String getScreenName(String pattern) {
        return String.format(pattern, ScreenNameValues.BASE_SCREEN_NAME);
    }


    /**
     * WANNA_GO and IVE_BEEN get their own labels, and any other constant falls to the default "All
     * Places". A null argument throws NullPointerException at the switch.
     */
    public static String getFavoriteTrackingValues(MyPlacesLoader.FavouriteType favouriteType) {
        switch (favouriteType) {
            case WANNA_GO:
                return GenericValues.PLACES_WANNA_VISIT;
            case IVE_BEEN:
                return GenericValues.PLACES_VISITED;
            default:
                return GenericValues.PLACES_ALL;
        }
    }

    /**
     * The string values, not the constant names, are what callers receive, so a field can be
     * renamed freely but editing a value changes the text produced.
     */
    public final static class Section {
        public static final String DISCOVER = "Discover";
        public static final String WHATS_ON = "What's On";
        public static final String MY_PLACES = "My Places";
        public static final String MY_NT = "MyNationalTrust";
        public static final String PROPERTIES = "Properties";
        public static final String EVENTS = "Events";
        public static final String SHOP = "Shop";
        public static final String BECOME_MEMBER = "Become a member";
        public static final String HOLIDAY = "Holidays";
        public static final String DONATE = "Donate";
        public static final String VOLUNTEER = "Volunteer";
        public static final String ABOUT_US = "About us";
        public static final String HELP_SETTINGS = "Help and settings";
        public static final String ABOUT_APP = "About this app";
    }

    /**
     * Each value joins a stream name and its List or Map view with " | ".
     */
    public final static class SubSection {
        public static final String DISCOVER_LIST = "DiscoverStream | List";
        public static final String DISCOVER_MAP = "DiscoverStream | Map";
        public static final String MYPLACES_LIST = "MyPlacesStream | List";
        public static final String MYPLACES_MAP = "MyPlacesStream | Map";
        public static final String WHATSON_LIST = "WhatsOnStream | List";
        public static final String WHATSON_MAP = "WhatsOnStream | Map";
    }

    /**
     * Most labels are fixed text; FAILED_SEARCH is a pattern with one string slot.
     */
    public final static class Action {
        public static final String BUTTON_CLICK = "button clicked";
        public static final String PROPERTY_FACILITIES = "Facilities and access clicked";
        public static final String PROPERTY_DIRECTIONS = "Directions clicked";
        public static final String PROPERTY_PRICES = "Prices clicked";
        public static final String ADD_TO_CALENDAR_CLICK = "Add to calendar clicked";
        public static final String BOOK_ONLINE_TOP_CLICKED = "Book online top clicked";
        public static final String BOOK_ONLINE_CLICKED = "Book online clicked";
        public static final String DLC_CLICKED = "download clicked";
        public static final String DLC_CANCELLED = "download cancelled";
        public static final String DLC_OPENED = "download opened";
        public static final String ADD_TO_FAVORITES = "add to favorites";
        public static final String SHARE_EVENT = "Share this event";
        public static final String MAP_IMAGE_CLICK = "Property Map Opened";
        public static final String SHARE_PROPERTY = "Share this place";
        public static final String FILTERS_APPLIED = "filters applied";
        public static final String RECENT_LOCATION_CLICK = "click to recent locations";
        /**
         * Needs one string argument before use: formatting with "Places" gives "Places Search
         * Failed Search".
         */
        public static final String FAILED_SEARCH = "%s Search Failed Search";
        public static final String CLEAR_HISTORY_CLICK = "click to clear history";
        public static final String RECENT_PLACE_CLICK = "click to recent places";
        public static final String SEARCH_RESULTS_CLICK = "click to search results";
        public static final String CALENDAR_SELECTION_MADE = "Calendar Selection Made";
        public static final String VISIT_MODE_REMINDER = "change visit mode reminders";
        public static final String I_M_HERE_CLICKED = "Im here clicked";
        public static final String GEOFENCE_NOTIFICATION_CLICK = "click on geofence notification";
        public static final String GEOFENCE_NOTIFICATION = "In Visit Mode Notification";
        public static final String CALENDAR_OPENED = "Calendar Opened";
    }

    /**
     * Each value is a dotted name starting with "nt.". Matching on these strings is exact, so case
     * and spelling both count.
     */
    public final static class Key {
        public static final String MY_NT_ACCOUNT_SIGN_IN = "nt.appMyNTAccountSignInSuccess";
        public static final String MY_NT_ACCOUNT_TYPE = "nt.appMyNTAccountType";
        public static final String MY_NT_ACCOUNT_REF = "nt.appMyNTAccountRef";
        public static final String SCREEN_NAME = "nt.screenName";
        public static final String SUB_SECTION = "nt.subSection";
        public static final String SECTION = "nt.section";
        public static final String DLC_CLICKED = "nt.appDownloadClicked";
        public static final String DLC_NAME = "nt.appDownloadName";
        public static final String DLC_FILE_TYPE = "nt.appDownloadFileType";
        public static final String APP_BOOK_VISIT_CLICKED = "nt.appBookVisitClicked";
        public static final String ADD_TO_CALENDAR_CLICKED = "nt.appAddToCalendarClicked";
        public static final String APP_CALL_US_CLICK = "nt.appCallUsClicked";
        public static final String APP_EMAIL_CLICK = "nt.appEmailUsClicked";
        public static final String APP_WEBSITE_CLICK = "nt.appWebsiteClicked";
        public static final String APP_DIRECTIONS_CLICKED = "nt.appDirectionsClicked";
        public static final String APP_FACILITIES_CLICKED = "nt.appFacilitiesAndAccessClicked";
        public static final String APP_PRICES_CLICKED = "nt.appPricesClicked";
        public static final String DLC_PROPERTY_ID = "nt.appPropertyID";
        public static final String APP_PROPERTY_ID = "nt.appPropertyId";
        public static final String BOOK_ONLINE_TOP_CLICKED = "nt.appBookOnlineTopClicked";
        public static final String BOOK_ONLINE_CLICKED = "nt.appBookOnlineClicked";
        public static final String SEARCH_CATEGORY = "nt.appSearchCategory";
        public static final String SEARCH_TERM = "nt.appSearchTerm";
        public static final String SEARCH_TYPE = "nt.appSearchType";
        public static final String SEARCH_ITEM_CLICKED = "nt.appSearchItemClicked";
        public static final String SEARCH_SUCCESS = "nt.appSearchSuccess";
        public static final String MAP_CLICKED = "nt.appPropertyMapClicked";
        public static final String SHARE_BUTTON_CLICKED = "nt.appShareButtonClicked";
        public static final String FILTER_APPLIED = "nt.appFilterApplied";
        public static final String FILTER_TYPE = "nt.appFilterType";
        public static final String FILTER_NAME = "nt.appFilterName";
        public static final String FILTERS_DAYS_AHEAD = "nt.appFilterDaysAhead";
        public static final String GEOFENCE_PROMPT = "nt.inVisitPrompt";
        public static final String I_M_HERE_CLICKED = "nt.appImHereClicked";
        public static final String FILTER_DAYS_AHEAD = "nt.appFilterDaysAhead";
        public static final String CALENDAR_OPENED = "nt.appCalendarOpened";
        public static final String CALENDAR_SELECTION = "nt.appCalendarSelection";
        public static final String EVENT_BUCKET = "nt.eventBucket";
        public static final String STREAM_POSITION = "nt.streamPropertiesViewed";
        public static final String PROPERTY_DISTANCE = "nt.propertyDistanceFromUser";
        public static final String OPENING_TIMES = "nt.openingTimes.Searches";
    }

    /**
     * Screen state names; only SEARCH is a pattern, and it takes one string argument.
     */
    public final static class State {
        /**
         * Formatting with "Events" gives "App Events Search Screen Open".
         */
        public static final String SEARCH = "App %s Search Screen Open";
        public static final String DISCOVER = "Discover Screen";
        public static final String WHATS_ON = "What's on Screen";
        public static final String MY_PLACES = "My Places Screen";
        public static final String SIGN_IN = "Sign In";
        public static final String SIGN_IN_SUCCESS = "Sign In Success";
        public static final String ALL_EVENTS = "All Events Screen";
        public static final String EVENT_DETAILS = "Event Details Screen";
        public static final String CALENDAR = "Calendar Screen";
        public static final String GALLERY = "Gallery Screen";
        public static final String PROPERTY_DETAILS = "Property Details Screen";
        public static final String PROPERTY_FACILITIES = "Property Facilities Screen";
        public static final String FILTER = "Filter Screen";
        public static final String MY_PLACES_INTRO = "My Places Intro Screen";
        public static final String INVISIT_MODE = "In-visit mode Screen";
        public static final String SHOP = "Shop Screen";
        public static final String BECOME_MEMBER = "Become a member Screen";
        public static final String HOLIDAY = "Holidays Screen";
        public static final String DONATE = "Donate Screen";
        public static final String VOLUNTEER = "Volunteer Screen";
        public static final String ABOUT_US = "About us Screen";
        public static final String HELP_SETTINGS = "Help and settings Screen";
        public static final String ABOUT_APP = "About this app Screen";
        public static final String HELP = "Help Screen";
        public static final String CREDITS = "Credits Screen";
        public static final String ON_BOARDING = "Onboarding Screen";
    }

    /**
     * Mostly plain labels. GEOFENCE_SWITCH_ON_OFF, STREAM_POSITION and OPENING_TIMES_VALUE are
     * format patterns that must be filled before use.
     */
    public final static class GenericValues {
        public static final String PLACES_VISITED = "Places I've visited";
        public static final String PLACES_WANNA_VISIT = "Places I want to visit";
        public static final String PLACES_ALL = "All Places";
        public static final String SEARCH_GENERAL = "General Search";
        public static final String SEARCH_MY_LOCATION = "My Location Search";
        public static final String FILTER_PLACES = "Filter Places";
        public static final String FILTER_EVENTS = "Filter Events";
        public static final String SEARCH_RECENT_VIEWED = "Recently Viewed";
        public static final String SEARCH_CURRENT_LOCATION = "Search your current location";
        public static final String SEARCH_RECENT_SEARCH = "Recent Search";
        public static final String SEARCH_PLACES = "Places";
        public static final String SEARCH_EVENTS = "Events";
        public static final String SEARCH_FAILED = "Failed Search";
        public static final String NOT_FOUND = "notfound";
        public static final String FILTERS = "Filters";
        public static final String CLEAR_HISTORY = "Clear Search History";
        public static final String WEBSITE_CLICKED = "Website clicked";
        public static final String BOOK_VISIT_CLICKED = "Book visit clicked";
        public static final String CALL_US_CLICKED = "Call us clicked";
        public static final String EMAIL_US_CLICKED = "Email us clicked";
        public static final String OPENING_TIMES_TODAY = "today";
        public static final String ON = "on";
        public static final String OFF = "off";
        public static final String INVISIT_ENTERED_FROM_GEOFENCE = "in Visit Prompt Entered";
        /**
         * ON and OFF from this class fit the single slot: formatting with ON gives "visit mode
         * reminders on".
         */
        public static final String GEOFENCE_SWITCH_ON_OFF = "visit mode reminders %s";
        public static final String FROM_SEARCH = "Search";
        public static final String FROM_STREAM_ONLY = "Stream only";
        public static final String FROM_FILTER_EVENTS = "Filter What's on";
        public static final String FROM_FILTER_PLACES = "Filter Places";
        public static final String FROM_FAVORITE_VISITED = "Favorite visited";
        public static final String FROM_FAVORITE_WANNA_VISIT = "Favorite want to visit";
        public static final String MAP_IMAGE_CLICKED = "Map Image Clicked";
        public static final String SHARE_BUTTON_CLICKED = "Share Button Clicked";
        public static final String PLACES_MOVED_TO_WANT_TO_VISIT = "Moved to places I want to visit";
        public static final String PLACES_MOVED_TO_VISITED = "Moved to places I've visited";
        public static final String PLACES_REMOVED = "Removed from my places";
        /**
         * %d takes an integer: 3 gives "Position 3", while a String argument throws
         * IllegalFormatConversionException.
         */
        public static final String STREAM_POSITION = "Position %d";
        /**
         * Also %d: 7 gives "7 days ahead".
         */
        public static final String OPENING_TIMES_VALUE = "%d days ahead";
    }

    /**
     * Patterns with one %s can go through getScreenName. Those with two slots must be formatted by
     * the caller with its own values, and the remaining entries are fixed names.
     */
    public final static class ScreenNameValues {
        /**
         * Package-private, unlike its neighbours, so code outside this package reaches it only
         * through getScreenName.
         */
        final static String BASE_SCREEN_NAME = "App|MyNationalTrust";
        /**
         * One slot; if sent through getScreenName it receives the base name, otherwise the caller
         * supplies its own value.
         */
        public static final String DIRECTIONS_SCREEN = "%s | Directions";
        /**
         * Two string slots, so passing it to getScreenName would throw.
         */
        public static final String EVENT_SCREEN = "Event | %s | %s";
        public static final String FACILITIES_SCREEN = "%s | Facilities | %s";
        public static final String PRICES_SCREEN = "%s | Prices";
        public static final String PROPERTY_SCREEN = "Property | %s";
        /**
         * Two slots joined by " | ": formatting with "A" and "B" gives "A | B".
         */
        public static final String MYPLACES_SCREEN = "%s | %s";
        /**
         * With FILTER_PLACES it reads "App|Filters|Places Filter".
         */
        public static final String FILTER_SCREEN = "App|Filters|%s";
        public static final String FILTER_PLACES = "Places Filter";
        public static final String FILTER_EVENTS = "Events Filter";
        public static final String MYPLACES_INTRO_SCREEN = "My Places Intro";
        public static final String ALL_EVENTS_SCREEN = "All Events";
        public static final String CALENDAR_SCREEN = "Calendar";
        public static final String GALLERY_SCREEN = "Gallery";
        public static final String SIGN_IN_SCREEN = "%s|Sign In";
        public static final String SIGN_IN_SUCCESS_SCREEN = "%s|Sign In|Success";
        public static final String SHOP_SCREEN = "Shop";
        public static final String DONATE_SCREEN = "Donate";
        public static final String HOLIDAY_SCREEN = "Holidays";
        public static final String BECOME_MEMBER_SCREEN = "Become a member";
        public static final String VOLUNTEER_SCREEN = "Volunteer";
        public static final String ABOUTUS_SCREEN = "About us";
        public static final String HELP_SETTINGS_SCREEN = "Help and settings";
        public static final String ABOUT_APP_SCREEN = "About this app";
        public static final String HELP_SCREEN = "Help";
        public static final String CREDITS_SCREEN = "Credits";
        public static final String ON_BOARDING_SCREEN = "Onboarding";
        /**
         * One slot: "Events" gives "App|Search|Events search".
         */
        public static final String SEARCH_SCREEN = "App|Search|%s search";
    }

    /**
     * Package-private, so only classes in this package can read these labels.
     */
    static final class NtLoginType {
        static final String REGISTERED_SUPPORTER = "MyNT Registered Supporter";
        static final String WEB_ACCOUNT = "MyNT Web Account";
        static final String NOT_LOGGED_IN = "Not Logged In";

    }

    /**
     * Package-private like NtLoginType; it holds two upper-case role names with a ROLE_ prefix.
     */
    static final class NtAccountType {
        static final String JWT_ROLE_SUPPORTER_USER = "ROLE_SUPPORTER_USER";
        static final String JWT_ROLE_WEB_USER = "ROLE_WEB_USER";
    }

    public @interface SearchType {
    }

    /**
     * Same as SearchType: an empty marker annotation with default retention.
     */
    public @interface SearchCategory {
    }

}
