/*
 * Robolectric tests of the severe weather alerts screen, its alert switches and its
 * location-permission paths, with the alert service's base URL pointed at a local JSON server that
 * records each request. start sets that URL and builds the screen through a controller kept in
 * screen, so the After method can pause it. grantAndWait and waitFor deliver permission answers
 * and keep feeding a fake GPS fix while idling the main looper, until a condition holds or time
 * runs out. Tests seed SevereWeatherStore through Koin before acting, then assert on switches,
 * stored flags, toasts, dialogs and recorded requests.
 */
package com.torneren.android.app.feature_severe_weather

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.hearst.android.hub.twcapi.TwcService
import com.torneren.android.app.activity.HurricaneImageActivity
import com.torneren.android.app.activity.ZoomImageActivity
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The severe weather alerts screen: a granted location permission or a switch registers the alert asked for at TWC. */
@RunWith(RobolectricTestRunner::class)
class SevereWeatherAlertsActivityTest {
    /**
     * Holds the local server's files; JUnit deletes it after each test.
     */
    @get:Rule
    val dir = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created on first use, which happens inside a test, after the rule has made the folder.
     */
    private val twc by lazy { LocalJsonServer(dir.root) }
    /**
     * TwcService.baseUrl is static, so its value when the test object is built is saved and
     * written back after each test; otherwise later tests in the same process would call a closed
     * local server.
     */
    private val defaultTwcUrl = TwcService.baseUrl
    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Set when a test builds the screen through a stored controller, and still null in tests that
     * keep their own controllers.
     */
    private var screen: ActivityController<SevereWeatherAlertsActivity>? = null

    @After
    fun stopKoinOfThisTest() {
        // The screen goes to the background, so the next test's app starts in the foreground anew.
        screen?.pause()
        // Advances the main looper by 600 ms so that delayed work the pause schedules runs while
        // Koin still exists.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        stopKoin()
        TwcService.baseUrl = defaultTwcUrl
        twc.close()
    }

    private fun start(): SevereWeatherAlertsActivity {
        // Uses the loopback address, the server's port and the /twc/ prefix that the path
        // assertions expect.
        TwcService.baseUrl = "http://127.0.0.1:${twc.port}/twc/"
        // Robolectric's setup runs create, start, postCreate, resume and visible, so the screen is
        // fully shown when it is returned.
        return Robolectric.buildActivity(SevereWeatherAlertsActivity::class.java).setup().also { screen = it }.get()
    }

    /** Delivers the permission answer as Android does, feeding the device a location until [done]. */
    private fun grantAndWait(requestCode: Int, done: (SevereWeatherAlertsActivity) -> Boolean): SevereWeatherAlertsActivity {
        val activity = start()
        // Both permissions are reported as granted, in the same order as locationPermissions.
        activity.onRequestPermissionsResult(requestCode, locationPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        return waitFor(activity, done)
    }

    private fun waitFor(activity: SevereWeatherAlertsActivity, done: (SevereWeatherAlertsActivity) -> Boolean): SevereWeatherAlertsActivity {
        // Each pass posts a fresh GPS fix stamped with the current time, idles the main looper so
        // callbacks run, and sleeps 20 ms to let off-thread work such as the server request
        // progress. After 8 seconds, roughly 400 passes at most, it returns whatever state the
        // screen reached and leaves the caller's assertions to decide.
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val deadline = System.currentTimeMillis() + 8_000
        while (!done(activity) && System.currentTimeMillis() < deadline) {
            locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.88; longitude = -87.63; time = System.currentTimeMillis() })
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun stormApproachingIsRegisteredAtTheDeviceLocation() {
        // Granted on the application shadow too, so the screen's own permission checks agree with
        // the answer delivered later.
        shadowOf(app).grantPermissions(*locationPermissions)
        val store = KoinPlatform.getKoin().get<SevereWeatherStore>()
        // Starts off so that the checked switch and the stored flag afterwards can only come from
        // this run.
        store.isStormApproachingEnabled = false
        // With request code 65, the test waits until the storm switch turns on.
        val activity = grantAndWait(65) { it.binding.stormApproachingSwitch.isChecked }

        assertTrue(activity.binding.stormApproachingSwitch.isChecked)
        assertTrue(store.isStormApproachingEnabled)
        // single requires exactly one recorded request, so the alert is registered by one PUT and
        // nothing else.
        val put = twc.requests.single()
        assertEquals("PUT", put.method)
        assertTrue(put.path, put.path.startsWith("/twc/storm-approaching/"))
        // Path and body are passed as assertion messages so a failure shows what was sent, and the
        // body must carry the simulated latitude.
        assertTrue(put.body, put.body.contains("41.88"))
    }

    @Test
    fun lightningWithoutALocationShowsTheProblemToastAndStaysOff() {
        // Location is not allowed for Play services, so no location comes and nothing is registered.
        val activity = grantAndWait(55) { ShadowToast.getTextOfLatestToast() != null }

        // The expected text is read from the app module's string resource, so the check follows
        // any change to that resource.
        assertEquals(app.getString(com.torneren.android.app.R.string.severe_weather_problem), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.binding.lightningNearbySwitch.isChecked)
        assertFalse(KoinPlatform.getKoin().get<SevereWeatherStore>().isLightningNearbyEnabled)
        assertTrue(twc.requests.isEmpty())
    }

    @Test
    fun stormSwitchRegistersAtTwcAndUnregistersWhenTurnedOff() {
        shadowOf(app).grantPermissions(*locationPermissions)
        val store = KoinPlatform.getKoin().get<SevereWeatherStore>()
        store.isStormApproachingEnabled = false
        val activity = start()
        // performClick toggles the switch and runs its listener, and the wait ends only once the
        // switch reads checked.
        activity.binding.stormApproachingSwitch.performClick()
        waitFor(activity) { it.binding.stormApproachingSwitch.isChecked }
        assertTrue(store.isStormApproachingEnabled)

        activity.binding.stormApproachingSwitch.performClick()
        // Waits for both the second request and the hidden loading view, because the switch and
        // the store are asserted only after unregistering has finished.
        waitFor(activity) { twc.requests.size == 2 && it.binding.severeWeatherLoadingUI.visibility == View.GONE }

        // PUT then DELETE on the same path prefix shows that turning the switch off undoes what
        // turning it on registered.
        assertEquals(listOf("PUT", "DELETE"), twc.requests.map { it.method })
        assertTrue(twc.requests[1].path.startsWith("/twc/storm-approaching/"))
        assertFalse(activity.binding.stormApproachingSwitch.isChecked)
        assertFalse(store.isStormApproachingEnabled)
    }

    @Test
    fun withoutLocationTheWeatherAlertsSwitchShowsTheDisclaimerWhoseLaterPutsItOffAndEnableAsks() {
        val activity = start()
        activity.binding.weatherAlertsSwitch.performClick()
        val disclaimer = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("We use your location to show local weather and alerts.", shadowOf(disclaimer).message.toString())
        // "Later" puts the disclaimer off: the switch shows the stored setting again, and nothing is asked.
        val store = KoinPlatform.getKoin().get<SevereWeatherStore>()
        // Set just before Later is tapped, so a checked switch afterwards shows the screen
        // reloaded the stored flag rather than keeping the tapped state.
        store.isFollowMeEnabled = true
        disclaimer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertTrue(activity.binding.weatherAlertsSwitch.isChecked)
        // Reset and refreshed so the next tap starts again from off.
        store.isFollowMeEnabled = false
        activity.refreshAlerts(false)

        activity.binding.weatherAlertsSwitch.performClick()
        // The positive button stores the agreed disclaimer version and requests location with code
        // 75.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, KoinPlatform.getKoin().get<PermissionsPreferences>().agreedToLocationDisclaimerVersion)
        assertEquals(75, shadowOf(activity).lastRequestedPermission.requestCode)
    }

    @Test
    fun lightningWithPushOffShowsThePushRevokedDialogWhoseOkOpensTheAppSettings() {
        // Turns notifications off at the manager's shadow so the screen sees push as disabled.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val activity = start()
        activity.binding.lightningNearbySwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.binding.lightningNearbySwitch.isChecked)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PushRevokedDialog && dialog.isShowing)
        dialog.findViewById<View>(com.torneren.android.app.R.id.pushRevokedOkButton).performClick()

        assertFalse(dialog.isShowing)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(twc.requests.isEmpty())
    }

    @Test
    fun refreshShowsTheStoredSwitchesAfterTheLoadingUi() {
        val store = KoinPlatform.getKoin().get<SevereWeatherStore>()
        // The store is off while the screen is built and turned on afterwards, so a checked switch
        // can only come from the refresh.
        store.isStormApproachingEnabled = false
        val activity = Robolectric.buildActivity(SevereWeatherAlertsActivity::class.java).setup().also { screen = it }.get()
        store.isStormApproachingEnabled = true

        activity.findViewById<android.view.View>(com.torneren.android.app.R.id.severeWeatherRefreshBt).performClick()
        // Checked before idling: the refresh shows the loading view at once, and the stored values
        // appear only after the main looper runs.
        assertEquals(android.view.View.VISIBLE, activity.binding.severeWeatherLoadingUI.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.stormApproachingSwitch.isChecked)
        assertEquals(android.view.View.GONE, activity.binding.severeWeatherLoadingUI.visibility)
    }

    @Test
    fun hurricaneZoomImageAndSponsoredPageScreensCloseFromTheirCloseButtons() {
        // Builds each screen, taps its close button and checks that it is finishing, then pauses
        // it and advances the looper the way the After method does, because these controllers are
        // not kept in screen.
        fun <T : android.app.Activity> closesFrom(screenClass: Class<T>, closeId: Int) {
            val controller = Robolectric.buildActivity(screenClass).setup()
            controller.get().findViewById<android.view.View>(closeId).performClick()
            assertTrue(controller.get().isFinishing)
            controller.pause()
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        }
        closesFrom(HurricaneImageActivity::class.java, com.torneren.android.app.R.id.hurricaneImageCloseBt)
        closesFrom(ZoomImageActivity::class.java, com.torneren.android.app.R.id.zoomImageCloseBt)
        closesFrom(com.torneren.android.feature_article_details.ui.nativo.NativoSponsoredPageActivity::class.java, com.torneren.android.app.R.id.nativoSponsoredPageCloseBt)
    }
}
