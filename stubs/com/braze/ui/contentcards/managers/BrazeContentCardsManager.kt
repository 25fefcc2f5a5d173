// Stand-in for Braze's BrazeContentCardsManager (the real SDK is not served here).
package com.braze.ui.contentcards.managers

/** Log messages of the content cards manager. */
class BrazeContentCardsManager {
    companion object {
        @JvmStatic
        fun a(): String = "No content cards update handler is set, using the default"
    }
}
