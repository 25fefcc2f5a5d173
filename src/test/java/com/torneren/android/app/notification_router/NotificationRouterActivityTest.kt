/*
 * Robolectric tests of the activity that handles a tapped push: an intent carrying data and a cid
 * extra, and a destination passed to the Pushly open handler, which launches the router. Each test
 * starts the router through StartedScreens and reads the intent it then starts from the router's
 * shadow. The After method closes the screens and stops Koin.
 */
package com.torneren.android.app.notification_router

import android.content.Intent
import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics
import com.torneren.android.app.StartedScreens
import com.torneren.android.app.push.pushly.PushlyNotificationOpenHandler
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The screen a tapped push opens (job 22): Braze's open, Firebase's campaign event, then the push's deeplink; a Pushly push's destination goes the same way. */
@RunWith(RobolectricTestRunner::class)
class NotificationRouterActivityTest {
    private val screens = StartedScreens()

    @After
    fun stopKoinOfThisTest() {
        screens.close()
        stopKoin()
    }

    @Test
    fun aBrazePushLogsItsCampaignAndOpensItsDeeplink() {
        val app = RuntimeEnvironment.getApplication()
        // The data URI acts as the push's deeplink and cid as its campaign id, as the log and
        // analytics assertions below confirm.
        val push = Intent(app, NotificationRouterActivity::class.java)
            .setData(Uri.parse("https://www.example.com/weather/radar")).putExtra("cid", "campaign-7")
        val activity = screens.start(NotificationRouterActivity::class.java, push)

        assertTrue(ShadowLog.getLogs().any { it.msg == "Push notification opened for campaign campaign-7" })
        // Takes the newest logged event, so any earlier event logged during startup does not
        // affect the check.
        val (name, params) = FirebaseAnalytics.getInstance(app).loggedEvents.last()
        assertEquals("campaign_details", name)
        assertEquals("braze", params!!.getString("source"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.example.com/weather/radar", opened.dataString)
        // The router finishes after handing the link on.
        assertTrue(activity.isFinishing)
    }

    /** Issue 27 item 4: a tapped Pushly notification's destination goes through the router: an app link opens its screen, an unknown link nothing. */
    @Test
    fun aPushlyPushOpensItsDestinationThroughTheRouter() {
        val app = RuntimeEnvironment.getApplication()
        // Two hops: the handler starts the router with the destination, then starting the router
        // yields the final screen, or null when it starts nothing.
        fun tapped(destination: String): Intent? {
            KoinPlatform.getKoin().get<PushlyNotificationOpenHandler>().onPushOpened(app, destination)
            val push = shadowOf(app).nextStartedActivity
            assertEquals(NotificationRouterActivity::class.java.name, push.component?.className)
            return shadowOf(screens.start(NotificationRouterActivity::class.java, push)).nextStartedActivity
        }
        assertEquals(AlertsActivity::class.java.name, tapped("wesh://alerts")?.component?.className)
        assertNull(tapped("wesh://elsewhere"))
    }
}
