/*
 * Turns activity lifecycle callbacks into the tracker's foreground state: each activity resume
 * marks the app resumed and each pause marks it paused, for as long as the returned Completable
 * stays subscribed.
 */
package com.welredor.android.appstate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Completable

/** Follows [application]'s activities while subscribed: the app going to the background or coming back goes to [tracker]. */
class ApplicationMonitor(private val application: Application, private val tracker: ApplicationStateTrackerImpl) {
    /**
     * The Completable never completes or fails by itself, so the callbacks stay registered until
     * the subscription is disposed.
     */
    fun monitor(): Completable = Completable.create { emitter ->
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = tracker.resume()

            override fun onActivityPaused(activity: Activity) = tracker.pause()

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        // Disposing the subscription unregisters these callbacks; without this they would keep
        // calling the tracker after monitoring stops.
        emitter.setCancellable { application.unregisterActivityLifecycleCallbacks(callbacks) }
    }
}
