// Stand-in for an obfuscated Braze SDK model internal (the real SDK is not served here).
package com.braze.models

import com.braze.analytics.b_2
import com.braze.managers.h0
import com.braze.storage.ICardStorageProvider
import org.json.JSONArray

/** Braze's JSON model helpers. */
class h {
    companion object {
        /** The log message of [item] that could not be read from [array]. */
        @JvmStatic
        fun a(item: Any?, array: JSONArray): String = "Could not read $item from JSON array $array"

        /** The content cards [cards] of a refresh of [manager] go to [storage]; [argument] is handed back. */
        @JvmStatic
        fun a(manager: h0, storage: ICardStorageProvider, analytics: b_2, cards: JSONArray, argument: Any?): Any? {
            storage.a(cards)
            return argument
        }
    }
}
