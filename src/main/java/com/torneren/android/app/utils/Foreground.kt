package com.torneren.android.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.os.Handler
import com.google.android.gms.ads.AdActivity
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.support.events.AppStateEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
object Foreground : ActivityLifecycleCallbacks {

    @JvmStatic
    var isForeground: Boolean = false
        private set
    private var paused = true

    /**
     * Handler() takes the Looper of the thread that first touches Foreground, so that thread must
     * have one, normally the main thread.
     */
    private val handler = Handler()
    private var pendingBackgroundCheck: Runnable? = null

    // true while the app is left to ask the user for permissions
    private var awaitingPermissionResult = false

    // the resumed HTVActivity, null while none is resumed
    @JvmStatic
    var activeActivity: HTVActivity? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        registerToEventBus(this)
    }

    private val defaultCallbacks = DefaultActivityLifecycleCallbacks()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        defaultCallbacks.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        defaultCallbacks.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        activeActivity = null
        paused = true
        // Only the latest pause keeps a pending check.
        pendingBackgroundCheck?.let {
            handler.removeCallbacks(it)
        }
        // if no activity is resumed shortly after, the app went to the background
        val backgroundCheck = Runnable {
            // paused is checked again because a resume within the delay clears it, and
            // isForeground stops the background event from posting twice. Leaving for the
            // system's permission dialog is not going to the background.
            if (paused && isForeground && !awaitingPermissionResult) {
                isForeground = false
                postEvent(AppStateEvent.OnAppBackgroundedEvent())
            }
        }
        pendingBackgroundCheck = backgroundCheck
        // The 500 ms delay lets the next activity resume while switching screens, so a transition
        // is not reported as going to the background.
        handler.postDelayed(backgroundCheck, 500)
    }

    override fun onActivityResumed(activity: Activity) {
        // Only HTVActivity is tracked. Resuming any other activity leaves activeActivity null
        // after the preceding pause.
        if (activity is HTVActivity) activeActivity = activity

        paused = false
        // The foreground event fires only on a change from background to foreground. The first
        // resume after startup posts one because isForeground starts false.
        val wasBackground = !isForeground
        isForeground = true
        pendingBackgroundCheck?.let {
            handler.removeCallbacks(it)
        }

        if (wasBackground) {
            Timber.tag(LOG_TAG)
            Timber.v("went foreground")
            postEvent(AppStateEvent.OnAppForegroundedEvent())
        } else {
            Timber.tag(LOG_TAG)
            Timber.v("still foreground")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        defaultCallbacks.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        defaultCallbacks.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // ad activities are finished once they are no longer visible
        if (activity is AdActivity) {
            activity.finish()
        }
    }

    @Subscribe
    fun onAppLeftForPermissions(event: AppStateEvent.OnAppLeftForPermissionsEvent) {
        logEventReceived(event)
        awaitingPermissionResult = true
    }

    @Subscribe
    fun onAppReturnedFromPermissions(event: AppStateEvent.OnAppReturnedFromPermissionsEvent) {
        logEventReceived(event)
        awaitingPermissionResult = false
    }
}
