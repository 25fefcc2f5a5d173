package com.torneren.android.app.ads_analytics

import android.content.Context
import android.util.Log
import com.parsely.parselyandroid.ParselyTracker

/** Starts the process's Parse.ly tracker. */
object ParselyWrapper {
    /** Starts the shared Parse.ly tracker for the site that [configuration] names. */
    @JvmStatic
    fun initialize(context: Context, configuration: String) {
        ParselyTracker.sharedInstance(configuration, context)
        Log.d("ParselyWrapper", "Parse.ly set up for ${context.packageName}")
    }
}
