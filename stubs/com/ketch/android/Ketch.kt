// Stand-in for the Ketch consent SDK's Ketch and KetchSdk (the Ketch Android SDK is not served here).
package com.ketch.android

import android.app.AlertDialog
import android.content.Context

object KetchSdk {
    /** Ketch for [organization], showing its experiences on the screen [context]. */
    fun create(context: Context, organization: String, listener: Ketch.Listener): Ketch =
        Ketch(context, organization, listener)
}

/**
 * Ketch's consent experiences on one screen. The preferences experience is a plain dialog: the
 * user's choice on the sale of their data gives the IAB US Privacy string (version 1, notice given,
 * opted out or not, not under the LSPA), which the listener gets with the updated consent; closing
 * the dialog reports its dismissal.
 */
class Ketch internal constructor(
    private val context: Context,
    private val organization: String,
    private val listener: Listener,
) {
    interface Listener {
        /** The IAB US Privacy values, under their IAB key names. */
        fun onUSPrivacyUpdated(values: Map<String, Any?>)

        fun onConsentUpdated()

        fun onDismiss()
    }

    fun showPreferences() {
        AlertDialog.Builder(context)
            .setTitle("$organization privacy preferences")
            .setMessage("Do not sell or share my personal information")
            .setPositiveButton("Opt out") { _, _ -> choose(optOut = true) }
            .setNegativeButton("Allow") { _, _ -> choose(optOut = false) }
            .setOnDismissListener { listener.onDismiss() }
            .show()
    }

    private fun choose(optOut: Boolean) {
        listener.onUSPrivacyUpdated(mapOf(IAB_US_PRIVACY_STRING to if (optOut) "1YYN" else "1YNN"))
        listener.onConsentUpdated()
    }

    companion object {
        const val IAB_US_PRIVACY_STRING = "IABUSPrivacy_String"
    }
}
