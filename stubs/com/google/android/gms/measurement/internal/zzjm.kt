// Stand-in for an obfuscated Play services measurement internal, the event name mapper (play-services-measurement is not served here).
package com.google.android.gms.measurement.internal

/** Maps the short internal names of automatic events to their public names. */
object zzjm {
    private val publicNames = mapOf(
        "_e" to "user_engagement",
        "_s" to "session_start",
        "_vs" to "screen_view",
        "_f" to "first_open",
        "_v" to "first_visit",
        "_ab" to "app_background",
        "_cd" to "app_clear_data",
        "_ae" to "app_exception",
        "_ui" to "app_remove",
        "_au" to "app_update",
        "_ou" to "os_update",
        "_nr" to "notification_receive",
        "_no" to "notification_open",
        "_nd" to "notification_dismiss",
        "_nf" to "notification_foreground",
        "_cmp" to "firebase_campaign",
        "_err" to "error",
    )

    /** The public name of [name], or null when it has none. */
    @JvmStatic
    fun zza(name: String): String? = publicNames[name]
}
