/*
 * Drives the Application's reactions to the activity lifecycle and to app events under
 * Robolectric, then checks the effects. The effects are read from several places: preferences and
 * stores from Koin, alarms in the shadowed AlarmManager, the latest dialog, Fresco's cache clears,
 * a LocalJsonServer's recorded requests and events heard on the default EventBus. Most tests go
 * through inForeground. It resumes SplashActivity so the foreground work runs, performs checks
 * while the screen is resumed, then pauses and idles past the 500 ms wait so the background work
 * runs too. Which alert flags, jobs and dialogs appear depends on the location permissions
 * granted. EventBus registration lasts for one test and is undone in finally.
 */
package com.torneren.android.app.application

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.braze.Braze
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hearst.android.hub.twcapi.TwcService
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.application.permissions.PermissionsActivity
import com.torneren.android.app.customview.PermissionRevokedDialog
import com.torneren.android.app.support.events.PermissionsRevokedEvent
import com.torneren.android.app.support.events.UserGrantedLocationPermissionEvent
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PushPreferences
import com.torneren.android.app.utils.preferences.WeatherPreferences
import com.torneren.android.feature_splash.SplashActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLifecycleEventsTest {
    // Each test's Application starts Koin again.
    @After
    fun stopKoinOfThisTest() = stopKoin()

    /**
     * Its root folder holds the files for the LocalJsonServer that records TWC requests.
     */
    @get:Rule
    val dir = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as Application
    private val koin get() = KoinPlatform.getKoin()
    /**
     * A getter, so the shadow is taken from the Application of the running test.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Filled by onRevoked, but only while this test instance is registered on the default
     * EventBus.
     */
    private val revoked = mutableListOf<PermissionsRevokedEvent>()

    @Subscribe
    fun onRevoked(event: PermissionsRevokedEvent) {
        revoked += event
    }

    /**
     * Grants background location as well as fine and coarse location.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    /** Resumes an activity, so Foreground posts the foreground event, runs [whileForeground], then pauses it. */
    private fun inForeground(whileForeground: () -> Unit) {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // setup runs create, start and resume, and idling the main looper then runs the work the
        // resume posted.
        ShadowLooper.idleMainLooper()
        try {
            whileForeground()
        } finally {
            // Foreground posts the background event once no activity resumes within 500 ms.
            activity.pause()
            // 600 ms is past the 500 ms wait, so the background event has been posted by the time
            // this returns.
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun stickyConfigFromStartFillsDefaultZipAndPushCoid() {
        // AppConfigManagerImpl posted the baked-in config at start, before the app registered.
        assertEquals("10001", koin.get<WeatherPreferences>().getDefaultZipString())
        // Empty because the baked config's push_homescreen_coid is the empty string.
        assertEquals("", koin.get<PushPreferences>().pushHomeCoid)
    }

    @Test
    fun foregroundThenBackgroundThroughTheActivityLifecycle() {
        // Set to true first, so the test can see that the flag survives the foreground and is
        // cleared only by the background step.
        koin.get<OnboardingPreferences>().appFirstLaunch = true
        grantLocation()
        inForeground {
            // The foreground step sets the Crashlytics user id to the Braze device id.
            assertEquals(Braze.getInstance(app).deviceId, FirebaseCrashlytics.getInstance().userId)
            assertNotNull("jobs scheduled with location granted", alarms.peekNextScheduledAlarm())
            assertTrue(koin.get<OnboardingPreferences>().appFirstLaunch)
        }
        assertFalse(koin.get<OnboardingPreferences>().appFirstLaunch)
    }

    /**
     * TWC calls go to a LocalJsonServer in the temporary folder, which records each request and is
     * closed by use when the test ends.
     */
    @Test
    fun foregroundAfterLocationLossTurnsAlertsOffAndPostsRevoked() = LocalJsonServer(dir.root).use { twc ->
        TwcService.baseUrl = "http://127.0.0.1:${twc.port}/"
        val store = koin.get<SevereWeatherStore>()
        // No location is granted in this test, so the foreground step is expected to switch these
        // alerts off and cancel the jobs.
        store.isStormApproachingEnabled = true
        store.isFollowMeEnabled = true
        // Registered only for the foreground run and unregistered in finally, so a failure cannot
        // leave the test subscribed on the process-wide bus.
        EventBus.getDefault().register(this)
        try {
            inForeground {}
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertFalse(store.isStormApproachingEnabled || store.isFollowMeEnabled || store.isLightningNearbyEnabled)
        // Exactly one revoked event is posted for the single foreground run.
        assertEquals(1, revoked.size)
        assertNull("jobs cancelled without location", alarms.peekNextScheduledAlarm())
        // Only the storm alert was on, so only its registration is removed at TWC.
        val deadline = System.currentTimeMillis() + 5_000
        while (twc.requests.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf("DELETE /storm-approaching/${Braze.getInstance(app).deviceId}"), twc.requests.map { "${it.method} ${it.path}" })
    }

    @Test
    fun locationPermissionGrantedSchedulesJobs() {
        grantLocation()
        // The alarms are checked without idling the looper, so the scheduling has to happen within
        // the postEvent call.
        app.postEvent(UserGrantedLocationPermissionEvent(true, true))
        assertTrue(alarms.scheduledAlarms.isNotEmpty())
    }

    @Test
    fun revokedModalShowsOnTheScreenInFront() {
        // Turning follow-me on without the location permission is enough to show the revoked
        // dialog on the resumed screen.
        koin.get<SevereWeatherStore>().isFollowMeEnabled = true
        inForeground {
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is PermissionRevokedDialog && dialog.isShowing)
        }
    }

    @Test
    fun foregroundEvictsCachedImagesOnceTheyAreTwoMinutesOld() {
        // cacheClears counts the pipeline's cache clears across both foregrounds.
        val pipeline = Fresco.getImagePipeline()
        inForeground {}
        // A first foreground right after start clears nothing; the next foreground clears the
        // cache only after the system clock has moved 2 minutes.
        assertEquals(0, pipeline.cacheClears)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        inForeground {}
        assertTrue(pipeline.cacheClears > 0)
    }

    @Test
    fun permissionRequestAndItsOutcomeAreRecorded() {
        val fine = Manifest.permission.ACCESS_FINE_LOCATION
        val coarse = Manifest.permission.ACCESS_COARSE_LOCATION
        // setup makes the screen request its permissions, and the shadow keeps the code and the
        // names of the last request.
        val controller = Robolectric.buildActivity(PermissionsActivity::class.java).setup()
        val screen = controller.get()
        val request = shadowOf(screen).lastRequestedPermission
        // Android answers: fine location granted, coarse denied with no rationale left to show.
        screen.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED),
        )
        // Pausing and idling 600 ms lets the background step run before the store is read.
        controller.pause()
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        val store = koin.get<PermissionInfoDataStore>()
        // Both permissions count as asked, whatever the answer; only the denied one is marked
        // never-ask-again.
        assertEquals(setOf(fine, coarse), store.askedPermissions)
        assertEquals(setOf(coarse), store.neverAskAgainPermissions)
    }

    /**
     * The whole check runs inside inForeground, so a resumed screen exists to show the restart
     * dialog.
     */
    @Test
    fun downloadedUpdateAsksToRestartOnTheScreenInFront() = inForeground {
        val heard = mutableListOf<Int>()
        koin.get<AppUpdateManager>().registerListener { heard += it.installStatus() }
        // The Play Store tells of the flexible update it downloaded; the install waits for Restart.
        app.sendBroadcast(Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS").putExtra("install.status", InstallStatus.DOWNLOADED))
        // Idling delivers the broadcast to the update manager, and its listener records
        // DOWNLOADED.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(InstallStatus.DOWNLOADED), heard)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs what the click on the dialog's positive button posted, after which the
        // listener has also heard INSTALLING.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(InstallStatus.DOWNLOADED, InstallStatus.INSTALLING), heard)
    }
}
