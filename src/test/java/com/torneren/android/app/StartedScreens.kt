package com.torneren.android.app

import android.app.Activity
import android.content.Intent
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The screens a test starts. [close] pauses, stops and destroys them and lets the app's Foreground
 * see the app go to the background, as a user leaving it would, so the next test starts from the
 * background (Foreground is process-wide).
 */
class StartedScreens {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> start(activityClass: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activityClass, intent).setup().also { controllers += it }.get()

    fun close() {
        controllers.asReversed().forEach { it.pause().stop().destroy() }
        controllers.clear()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }
}
