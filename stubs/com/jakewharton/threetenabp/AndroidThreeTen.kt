// Stand-in for ThreeTenABP's AndroidThreeTen initializer (the AAR is not served here).
package com.jakewharton.threetenabp

import android.content.Context

/**
 * The served threetenbp jar carries its own time-zone data and loads it on first use, so there
 * is nothing to set up here.
 */
object AndroidThreeTen {
    @JvmStatic
    fun init(context: Context) {
    }
}
