// Stand-in for Firebase Cloud Messaging's RemoteMessage (the Firebase SDK is not served here).
package com.google.firebase.messaging

import android.os.Bundle

/**
 * One received message, read from the extras it arrived in. [data] is its data payload: every
 * string extra except the keys the messaging transport reserves for itself ("from",
 * "collapse_key", "message_type" and those starting with "google." or "gcm.").
 */
class RemoteMessage(private val extras: Bundle) {

    val data: Map<String, String>
        get() = extras.keySet()
            .filterNot { it in RESERVED_KEYS || it.startsWith("google.") || it.startsWith("gcm.") }
            .mapNotNull { key -> extras.getString(key)?.let { key to it } }
            .toMap()

    private companion object {
        val RESERVED_KEYS = setOf("from", "collapse_key", "message_type")
    }
}
