// Stand-in for Hearst's magnum app configuration model (the real library is not served here).
package com.hearst.magnumapi.network.model.config

/**
 * The app's remote configuration; field names are the JSON names. A data class, so configs compare
 * by value.
 */
data class AppConfig(
    val platform_support: PlatformSupport? = null,
    val push_homescreen_coid: String? = null,
    val default_zipcode: String? = null,
    val alerts_standard: List<String?>? = null,
    val location_disclaimer_version: Int? = null,
    val location_disclaimer_text: String? = null,
    val nowcast_live_url: String? = null,
    /** When the next nowcast goes live, in epoch seconds. */
    val nowcast_next_live_start: Long? = null,
    val station_phone: String? = null,
    val email_bugs: String? = null,
    val email_tips: String? = null,
    val url_privacy: String? = null,
    val url_terms: String? = null,
    /** The station's CCPA button link (blank: none). */
    val ccpa_appurldroid: String? = null,
    val zippy_url: String? = null,
    val menu: List<MenuItem>? = null,
    @JvmField val connect_fb: String? = null,
    @JvmField val connect_twitter: String? = null,
)

/**
 * Minimum app versions still supported, e.g. android_min "5.0.0", and the days an update has been
 * out before the app offers it.
 */
data class PlatformSupport(
    val android_min: String? = null,
    val android_update_days: Int? = null,
)
