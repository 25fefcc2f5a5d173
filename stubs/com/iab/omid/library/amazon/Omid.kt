// Stand-in for the IAB Open Measurement SDK bundled by Amazon APS (not served here).
package com.iab.omid.library.amazon

import android.content.Context

object Omid {
    @Volatile
    private var active = false

    /** Activates the OM SDK for the app of [context]. */
    @JvmStatic
    fun activate(context: Context) {
        active = true
    }

    @JvmStatic
    fun isActive(): Boolean = active
}
