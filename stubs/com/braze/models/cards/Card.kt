// Stand-in for Braze's Card (the real SDK is not served here).
package com.braze.models.cards

/** Log messages of a content card. */
class Card {
    companion object {
        @JvmStatic
        fun b(): String = "Card has no id"

        @JvmStatic
        fun d(): String = "Card has expired"

        @JvmStatic
        fun g(): String = "Card was already logged as viewed"

        @JvmStatic
        fun i(): String = "Could not log the card click"
    }
}
