/*
 * Drives the location disclaimer activity under Robolectric through its two buttons and reads the
 * agreed disclaimer version from the permissions preferences in Koin. Later must finish the screen
 * and leave the version at -1. Enable must store version 1 at once, ask for fine and coarse
 * location in one request, and finish only when that request's result comes back.
 */
package com.torneren.android.feature_location_disclaimer

import android.Manifest
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.StartedScreens
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The location disclaimer screen (the baked config asks for disclaimer version 1, with no text of its own). */
@RunWith(RobolectricTestRunner::class)
class LocationDisclaimerActivityTest {
    private val screens = StartedScreens()
    /**
     * A getter, so every read looks the preferences up in the current Koin context again and sees
     * what a click has just written.
     */
    private val agreedVersion get() = KoinPlatform.getKoin().get<PermissionsPreferences>().agreedToLocationDisclaimerVersion

    @After
    fun stopKoinOfThisTest() {
        screens.close()
        stopKoin()
    }

    @Test
    fun laterClosesTheScreenWithoutAcceptingTheDisclaimer() {
        val activity = screens.start(LocationDisclaimerActivity::class.java)
        assertEquals("We use your location to show local weather and alerts.",
            activity.findViewById<TextView>(R.id.onboardingLocationDisclaimerTV).text.toString())

        activity.findViewById<TextView>(R.id.locationLaterBt).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertEquals(-1, agreedVersion)
    }

    @Test
    fun enableAcceptsTheDisclaimerAsksForLocationAndClosesOnTheAnswer() {
        val activity = screens.start(LocationDisclaimerActivity::class.java)
        activity.findViewById<TextView>(R.id.locationEnableBt).performClick()
        // Read right after the click without idling the looper, so the click itself must store the
        // version synchronously.
        assertEquals(1, agreedVersion)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        assertFalse(activity.isFinishing)

        // Delivers the answer by hand with -1 for both permissions, the platform's denied value,
        // so even a refusal must close the screen.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1))
        assertTrue(activity.isFinishing)
    }
}
