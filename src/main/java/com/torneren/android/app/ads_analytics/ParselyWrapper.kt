package com.torneren.android.app.ads_analytics

import android.content.Context
import android.util.Log

/** Holds the Parse.ly tracker configuration for the process. */
object ParselyWrapper {
    /** The configuration given to [initialize], null before. */
    @Volatile
    var configuration: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, configuration: String) {
        this.configuration = configuration
        Log.d("ParselyWrapper", "Parse.ly set up for ${context.packageName}")
    }
}
