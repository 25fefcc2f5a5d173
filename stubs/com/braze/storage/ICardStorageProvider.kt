// Stand-in for Braze's ICardStorageProvider (the real SDK is not served here).
package com.braze.storage

import org.json.JSONArray

/** Keeps the content cards' JSON. */
interface ICardStorageProvider {
    /** Stores [cards], in place of the cards stored before. */
    fun a(cards: JSONArray)
}
