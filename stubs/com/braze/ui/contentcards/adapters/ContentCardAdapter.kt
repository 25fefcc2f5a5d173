// Stand-in for Braze's ContentCardAdapter (the real SDK is not served here).
package com.braze.ui.contentcards.adapters

/** Log messages of the content cards list adapter. */
class ContentCardAdapter {
    companion object {
        @JvmStatic
        fun i(position: Int): String = "No content card at position $position"

        @JvmStatic
        fun j(position: Int): String = "Content card at position $position was viewed"

        @JvmStatic
        fun b(): String = "Content card adapter was given no cards"
    }
}
