package com.torneren.android.app.ads_analytics.firebase

/**
 * Constants for Firebase Analytics user property keys and common values.
 *
 * ## Value Format
 * User property values follow a set pattern:
 * - Content type: Underscore format (e.g., `current_conditions`, `forecast_video`)
 * - Solicit type: Lowercase (e.g., `email`, `push`, `loc`, `none`)
 * - Boolean flags: Lowercase strings (e.g., `true`, `y`, `n`)
 *
 * @see FirebaseUserPropertiesManager for usage
 */
object FirebaseUserPropertyConstants {
    // ==================== IAM Meta Tag Keys ====================

    /**
     * In-App Message meta tag key for welcome gate flag.
     */
    const val META_TAG_WELCOME_GATE = "htv-welcome-gate"

    /**
     * In-App Message meta tag key for solicit type.
     */
    const val META_TAG_SOLICIT_TYPE = "htv-solicit-type"

    // ==================== Firebase User Property Keys ====================

    /**
     * Firebase user property: First content type viewed.
     */
    const val FIRST_CONTENT_TYPE = "first_content_type"

    /**
     * Firebase user property: Type of onboarding solicitation.
     */
    const val ONBOARDING_SOLICIT_TYPE = "onboarding_solicit_type"

    /**
     * Firebase user property: Push notification enabled status.
     */
    const val ENABLED_PUSH = "enabled_push"

    /**
     * Firebase user property: Location services enabled status.
     */
    const val ENABLED_LOC = "enabled_loc"

    /**
     * Firebase user property: Email shared status.
     */
    const val SHARED_EMAIL = "shared_email"

    // ==================== Boolean-like Value Strings ====================

    /**
     * Boolean true value for Firebase properties.
     */
    const val VALUE_TRUE = "true"

    /**
     * Boolean yes value for Firebase properties.
     */
    const val VALUE_YES = "y"

    /**
     * Boolean no value for Firebase properties.
     */
    const val VALUE_NO = "n"

    // ==================== Onboarding Solicit Type Values ====================

    /**
     * Solicit type: Email permission request.
     */
    const val SOLICIT_TYPE_EMAIL = "email"

    /**
     * Solicit type: Push notification permission request.
     */
    const val SOLICIT_TYPE_PUSH = "push"

    /**
     * Solicit type: Location permission request.
     */
    const val SOLICIT_TYPE_LOC = "loc"

    /**
     * Solicit type: No active solicitation.
     */
    const val SOLICIT_TYPE_NONE = "none"

    /**
     * Valid solicit types for `onboarding_solicit_type` property.
     */
    val VALID_SOLICIT_TYPES = setOf(
        SOLICIT_TYPE_EMAIL,
        SOLICIT_TYPE_PUSH,
        SOLICIT_TYPE_LOC,
        SOLICIT_TYPE_NONE,
    )

    // ==================== First Content Type Values ====================

    /**
     * Content type: Current weather conditions.
     */
    const val CONTENT_TYPE_CURRENT_CONDITIONS = "current_conditions"

    /**
     * Content type: Forecast video content.
     */
    const val CONTENT_TYPE_FORECAST_VIDEO = "forecast_video"

    /**
     * Content type: Live news broadcast.
     */
    const val CONTENT_TYPE_LIVE_NEWS = "live_news"

    /**
     * Content type: Video on demand (VOD) news.
     */
    const val CONTENT_TYPE_VOD_NEWS = "vod_news"

    /**
     * Content type: Weather radar visualization.
     */
    const val CONTENT_TYPE_RADAR = "radar"

    /**
     * Content type: Traffic information.
     */
    const val CONTENT_TYPE_TRAFFIC = "traffic"
}
