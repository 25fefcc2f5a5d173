/*
 * Holds the app's shared string keys and fixed values as compile-time constants: Bundle argument
 * names, GA4 analytics categories and labels, shared preference keys and their allowed values,
 * deeplink path segments, push payload keys, notification channel ids and content type names.
 * FEED_REFRESH_INTERVAL is 5L * 60 * 1000 = 300,000 milliseconds, or five minutes; the L suffix
 * makes the whole product a Long.
 */
package com.torneren.android.app.application

/**
 * Object that is responsible for storing any static values we use throughout the app. Any value or
 * setting that has a finite list of options or a default value should be created in this class.
 */
object AppConstants {

    // Intent keys
    const val BUNDLE_ARG_SERIALIZABLE_VIDEO = "serializableVideo"
    /**
     * Bundle keys work in pairs, so the screen that reads an argument must use the same constant
     * the sender wrote it with.
     */
    const val BUNDLE_ARG_SERIALIZABLE_GALLERY = "serializableGallery"
    const val BUNDLE_ARG_UTILITY_MAP = "utility_map"
    const val BUNDLE_ARG_UTILITY_MAP_SELECTED_ID = "utility_map_initially_selected_id"

    // Weather keys
    const val BUNDLE_ARG_TYPE = "arg_type"
    const val BUNDLE_ARG_HURRICANE_MEDIA = "hurricaneMedia"

    // Keys for bundle args
    const val BUNDLE_ARG_IMAGE_URL = "image_url"
    const val BUNDLE_ARG_ALERT = "alert"
    /**
     * BUNDLE_ARG_ALERT_LENGTH holds alertsLength in camelCase while BUNDLE_ARG_ALERT holds alert,
     * so names and values follow no single pattern. Always use the constant rather than retyping
     * the string.
     */
    const val BUNDLE_ARG_ALERT_LENGTH = "alertsLength"
    const val BUNDLE_ARG_ASK_LOCATION = "askLocation"
    const val BUNDLE_EVENT_NAME = "eventName"
    const val BUNDLE_ARG_NEED_BG_PERMISSION = "need_bg_permission"
    const val BUNDLE_ARG_AUTHOR_UUID = "authorUuid"
    const val BUNDLE_ARG_AUTHOR = "author"
    const val BUNDLE_ARG_STARTED_FROM_MAP = "startedFromMap"
    const val BUNDLE_ARG_AD_TAG = "adTag"
    const val BUNDLE_ARG_APP_BAR_TITLE = "appBarTitle"
    const val BUNDLE_ARG_WEB_LINK_CONTENT = "webLinkContent"
    const val BUNDLE_ARG_ITEM_ID = "itemId"
    const val BUNDLE_ARG_FEED_TYPE = "feedType"

    // GA4 Event/Category/Item Names
    const val GA4_CATEGORY_NAVIGATION = "Header Nav"
    /**
     * These values are display text with spaces and capitals rather than identifiers, so any
     * string comparison against them is sensitive to case and spacing.
     */
    const val GA4_CATEGORY_TAPTHROUGH = "Tapthrough"
    const val GA4_CATEGORY_RECIRCULATION = "Recirculation"
    const val GA4_CATEGORY_NEARME = "NearMe"
    const val GA4_ANALYTICS_LABEL_TOP_STORY_CELL = "Top Story Cell"
    const val GA4_ANALYTICS_LABEL_LIST_CELL_HOME = "List Cell Home"
    const val GA4_ANALYTICS_LABEL_STORY_CELL_HOME = "Story Cell Home"
    const val GA4_ANALYTICS_LABEL_LIST_CELL_WEATHER = "List Cell Weather"
    const val GA4_ANALYTICS_LABEL_STORY_CELL_WEATHER = "Story Cell Weather"
    const val GA4_ANALYTICS_LABEL_WEATHER_CELL = "Weather Cell"
    const val GA4_ANALYTICS_LABEL_ON_AIR_PROMO_CELL = "On Air Promo Cell"
    const val GA4_ANALYTICS_LABEL_VL_BOX_CELL = "VL Box Cell"
    const val GA4_ANALYTICS_LABEL_FILM_STRIP_CELL = "Film Strip Cell"
    const val GA4_ANALYTICS_LABEL_HAMBURGER_ICON = "Hamburger Icon"
    const val GA4_ANALYTICS_LABEL_ALERT_ICON = "Alert Icon"
    const val GA4_ANALYTICS_LABEL_STATION_ICON = "Station Icon"
    const val GA4_ANALYTICS_LABEL_WEATHER_ICON = "Weather Icon"
    const val GA4_ANALYTICS_LABEL_ALERTBAR = "Alert Bar"

    // GA4 Video type
    const val ANALYTICS_GA4_VIDEO_TYPE_LIVE = "Live"
    const val ANALYTICS_GA4_VIDEO_TYPE_CLIP = "Clip"
    const val ANALYTICS_GA4_VIDEO_TYPE_NOWCAST_LIVE = "Nowcast Live"
    const val ANALYTICS_GA4_VIDEO_TYPE_NOWCAST_DEMAND = "Nowcast VOD"
    /**
     * ANALYTICS_GA4_VIDEO_TYPE_CREAM is lowercase with an underscore, unlike the title-case video
     * types above it.
     */
    const val ANALYTICS_GA4_VIDEO_TYPE_CREAM = "cream_video"

    //Misc Metadata/Category/Item Names
    const val ANALYTICS_VALUE_UNDEFINED = "undefined"
    const val ANALYTICS_SCREENNAME_BROWSER = "/BrowserView/"
    /**
     * The suffix begins with an underscore, so appending it to a screen name such as Home yields
     * Home_banner_refresh.
     */
    const val ANALYTICS_SCREENNAME_BANNER_SUFFIX = "_banner_refresh"
    const val ANALYTICS_LABEL_WEATHER_ALERTS = "weather/alerts"
    const val ANALYTICS_LABEL_WEATHER_CLOSINGS = "weather/closings"

    // Misc
    const val PREFS_APP_NAME = "com.torneren.android"
    /**
     * A standard charset name, usable wherever Java takes a charset by name.
     */
    const val ENCODING = "UTF-8"
    /**
     * In this group each key's value equals its own constant name, unlike the lowercase preference
     * keys further down.
     */
    const val PREFS_ZIP_QUERIES = "PREFS_ZIP_QUERIES"
    const val PREFS_WEATHER_ICON = "PREFS_WEATHER_ICON"
    const val PREFS_USER_MANUALLY_INPUTTED_ZIPCODE = "PREFS_USER_MANUALLY_INPUTTED_ZIPCODE"
    const val PREFS_USER_LOCATION_ZIPCODE = "PREFS_USER_LOCATION_ZIPCODE"
    const val PREFS_DEFAULT_ZIPCODE = "PREFS_DEFAULT_ZIPCODE"
    /**
     * FEED is uppercase while channel is lowercase, so a case-sensitive match must use these
     * constants exactly.
     */
    const val MEDIA_TYPE_FEED_SCREEN = "FEED"
    const val MEDIA_TYPE_NATIVE_SCREEN = "channel"
    /**
     * Ends with a hyphen, so text concatenated after it, such as 42, yields map-collection-42.
     */
    const val MAP_COLLECTION_PREFIX = "map-collection-"


    // Deeplink
    const val DEEPLINK_MAIN_FEED_START = "mainfeed"
    const val DEEPLINK_CONTENT_PATH_START = "content"
    const val DEEPLINK_WEATHER_RADAR_START = "weather"
    const val DEEPLINK_WEATHER_RADAR_COMPLEMENT = "radar"
    const val DEEPLINK_WEATHER_ALERTS_START = "alerts"
    const val DEEPLINK_UTILITY_MAP_COMPLEMENT = "content-map"
    const val DEEPLINK_LOCATION_PERMISSIONS = "locationpermission"
    const val DEEPLINK_MENU_PATH_START = "native"


    const val HTML_MIME_TYPE = "text/html"
    const val TRANSIENT_IMAGE_TEXT = "transient"
    const val UUID_STRING = "uuid"

    // Action adapter constants
    const val ACTION_SHARE_FEED = "feed"
    const val ACTION_SHARE_DETAIL = "detail"
    const val ACTION_CLICK = "click"
    const val ACTION_INTERACTION = "interaction"

    // Feed constants
    const val FEED_REFRESH_INTERVAL: Long = 5L * 60 * 1000
    /**
     * Holds the same value, weather, as DEEPLINK_WEATHER_RADAR_START, but it is a separate
     * constant, so editing either leaves the other unchanged.
     */
    const val FEED_TYPE_WEATHER = "weather"

    const val FEED_TYPE_MAIN = "main"
    const val FEED_SAVED = "saved"

    // Shared Preference keys
    const val USER_HAS_OPT_OUT_SALE = "user_has_opt_out_sale"
    /**
     * Shared preference values are stored under these exact strings, so renaming a key leaves
     * anything saved under the old key unread.
     */
    const val PREF_VIEWED_STORY = "viewed_story"
    const val PREF_VIEWED_VIDEO = "viewed_video"
    const val PREF_VIEWED_GALLERY = "viewed_gallery"
    const val PREF_WIDGET_DATA = "widget_data"
    /**
     * Unlike its neighbours, this key carries a package-style prefix, and it is a different key
     * from PREF_VIEWED_GALLERY above.
     */
    const val PREFS_VIEWED_GALLERIES = "com.torneren.android.viewed_galleries"
    const val PREF_AGREED_LOCATION_DISCLAIMER_VERSION = "agreed_location_disclaimer_version"
    const val PREF_ONBOARDING_SOLICIT_TYPE = "onboarding_solicit_type"
    const val PREF_HAS_OPENED_MAIN_ACTIVITY = "has_opened_main_activity"
    /**
     * PREF_API_MODE is the key, and the four constants after it are the values it can hold: prod,
     * qa, feature and stage.
     */
    const val PREF_API_MODE = "api_mode"
    const val PREF_API_MODE_PROD = "prod"
    const val PREF_API_MODE_QA = "qa"
    const val PREF_API_MODE_FEATURE = "feature"
    const val PREF_API_MODE_STAGE = "stage"
    const val PREF_FIRST_CONTENT_TYPE = "first_content_type"
    const val PREF_HAS_SET_FIRST_CONTENT_TYPE = "has_set_first_content_type"
    const val PREF_HAS_SET_ONBOARDING_SOLICIT = "has_set_onboarding_solicit"
    const val PREF_HAS_SHOWN_WELCOME_GATE = "has_shown_welcome_gate"
    const val PREF_SHOW_RATINGS_POPUP = "show_ratings_popup"
    const val PREF_PENDING_ONBOARDING_EVENT = "pendingOnboardEventType"
    const val PREF_PUSH_SUBSCRIPTIONS_MODIFIED = "user_push_subscriptions_modified"
    const val PREF_KETCH_UNIQUE_ID = "ketch_unique_id"
    /**
     * The IABGPP_ and IABUSPrivacy_ keys keep the names set by the IAB privacy specifications,
     * which other code may read by exact name. GPPUSPrivacy_String does not share that prefix.
     */
    const val PREF_GPP_SID = "IABGPP_GppSID"
    const val PREF_GPP_USNAT_SID = "IABGPP_usnat_GppSID"
    const val PREF_GPP_HDR_GPP_STRING = "IABGPP_HDR_GppString"
    const val PREF_GPP_HDR_SECTIONS = "IABGPP_HDR_Sections"
    const val PREF_GPP_HDR_VERSION = "IABGPP_HDR_Version"
    const val PREF_CCPA_US_PRIVACY = "IABUSPrivacy_String"
    const val PREF_GPP_US_PRIVACY = "GPPUSPrivacy_String"
    const val PREF_PUSH_SUBSCRIPTIONS = "user_push_subscriptions"
    const val PREF_SKIP_WALKTHROUGH = "skip_walkthrough"
    const val PREF_REQUEST_AUTOPLAY_VIDEO = "request_autoplay"
    const val PREF_AUTOPLAY_VIDEO_ENABLED = "autoplay_enabled"
    const val PREF_FOLLOW_ME_WEATHER_ENABLED = "follow_me_weather_enabled"
    const val PREF_LIGHTNING_NEARBY_ENABLED = "lightning_nearby_enabled"
    /**
     * Latitude and longitude are stored under separate keys, with one pair for lightning nearby
     * and one for storm approaching, each next to its enabled flag.
     */
    const val PREF_LIGHTNING_NEARBY_LATITUDE = "lightning_nearby_latitude"
    const val PREF_LIGHTNING_NEARBY_LONGITUDE = "lightning_nearby_longitude"
    const val PREF_STORM_APPROACHING_ENABLED = "storm_approaching_enabled"
    const val PREF_STORM_APPROACHING_LATITUDE = "storm_approaching_latitude"
    const val PREF_STORM_APPROACHING_LONGITUDE = "storm_approaching_longitude"
    const val PREF_SEVERE_WEATHER_ZIPS = "severe_weather_zips"
    /**
     * These two permission keys are camelCase, unlike the snake_case preference keys above.
     */
    const val ASKED_PERMISSIONS = "askedPermissions"
    const val NEVER_ASK_PERMISSIONS = "neverAskAgainPermissions"
    const val MOBILE_ADHESION_FRAG_NAME: String = "mobileAdhesionFrag"

    // API mode/feature floating banner
    const val API_MODE_FEATURE_DOMAIN = "url"

    const val IS_APP_FIRST_LAUNCH = "IS_APP_FIRST_LAUNCH"

    //Push payload keys
    const val PUSH_TYPE = "type"
    /**
     * These strings must match the field names in an incoming push payload exactly.
     */
    const val PUSH_ID = "id"
    const val PUSH_DEEPLINK = "deeplink"

    //Notification channels
    const val GENERAL_NOTIFICATION_CHANNEL = "new_notif_chan_general"
    /**
     * This id differs from GENERAL_NOTIFICATION_CHANNEL, and Android treats each channel id as a
     * separate channel with its own user settings.
     */
    const val OLD_NOTIFICATION_CHANNEL = "notif_chan_general"

    //CORE push communication events
    const val CORE_BOOT_EVENT = "CORE_BOOT_EVENT"
    const val CORE_PUSH_HOME_COID = "CORE_PUSH_HOME_COID"
    const val CORE_PUSH_QUIET_START_TIME = "CORE_PUSH_QUIET_START_TIME"
    const val CORE_PUSH_QUIET_END_TIME = "CORE_PUSH_QUIET_END_TIME"
    const val CORE_PUSH_QUIET_MODE_ENABLED = "CORE_PUSH_QUIET_MODE_ENABLED"

    //Content type constants
    const val CONTENT_ARTICLE: String = "article"
    /**
     * Content types are lowercase single words; livevideo has no separator, so it never matches
     * video in an exact comparison.
     */
    const val CONTENT_LISTICLE: String = "listicle"
    const val CONTENT_GALLERY: String = "gallery"
    const val CONTENT_VIDEO: String = "video"
    const val CONTENT_LIVEVIDEO: String = "livevideo"
}
