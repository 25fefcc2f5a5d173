// Stand-in for Braze's ContentCardAdapter (the real SDK is not served here).
package com.braze.ui.contentcards.adapters

/** Log messages of the content cards list adapter. */
class ContentCardAdapter {
    companion object {
        @JvmStatic
        fun b(): String = "Content card adapter was given no cards"
    }
}
