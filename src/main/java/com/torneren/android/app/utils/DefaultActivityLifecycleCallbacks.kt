/*
 * Each lifecycle callback is implemented, so subclasses override only the ones they act on; an
 * override that still calls super keeps its trace line.
 */
package com.torneren.android.app.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG

/**
 * Lifecycle callbacks that only trace each call to the verbose log. Classes that care about a few
 * lifecycle calls forward the rest here.
 */
open class DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Logs the callback name and the activity's simple class name, e.g. "onActivityResumed:
     * MainDrawerActivity".
     */
    private fun trace(call: String, activity: Activity) {
        Log.v(LOG_TAG, "$call: ${activity.javaClass.simpleName}")
    }

    /**
     * savedInstanceState is ignored, so the trace looks the same for a first creation and a
     * re-creation.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        trace("onActivityCreated", activity)

    override fun onActivityStarted(activity: Activity) = trace("onActivityStarted", activity)

    override fun onActivityResumed(activity: Activity) = trace("onActivityResumed", activity)

    override fun onActivityPaused(activity: Activity) = trace("onActivityPaused", activity)

    override fun onActivityStopped(activity: Activity) = trace("onActivityStopped", activity)

    /**
     * outState is not touched, so nothing is saved for the activity here.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        trace("onActivitySaveInstanceState", activity)

    override fun onActivityDestroyed(activity: Activity) = trace("onActivityDestroyed", activity)
}
