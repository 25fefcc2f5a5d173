/*
 * Robolectric tests that deliver data payloads to HTVFirebaseMessagingService the way the platform
 * starts it, then inspect the notification manager's shadow for what was posted. deliver builds a
 * messaging-event intent with the transport's sender and message id plus the given keys, creates
 * the service and runs one startCommand; every assertion follows directly after it returns.
 * Lightning payloads also depend on SevereWeatherStore, read through Koin, and the After method
 * stops Koin after each test.
 */
package com.torneren.android.app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.feature_splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** TWC data payloads delivered to the app's push entry service as Android starts it. */
@RunWith(RobolectricTestRunner::class)
class TwcPushTest {
    @After
    fun stopKoinOfThisTest() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read takes the shadow of the current application's manager.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun deliver(vararg data: Pair<String, String>) {
        // The action and the explicit class match how the platform starts a messaging service, and
        // from and google.message_id are the transport keys every delivery carries.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, HTVFirebaseMessagingService::class.java)
            .putExtra("from", "twc-sender").putExtra("google.message_id", "0:1")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // Builds a new service instance on each call with flags 0 and start id 1, so only stores
        // and the notification manager carry state between deliveries.
        Robolectric.buildService(HTVFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun precipitationStartPushShowsItsNotification() {
        // With typ 8 and startMin 15, the expected text puts 15 into its minute count.
        deliver("typ" to "8", "locKey" to "PR_RS", "startMin" to "15")

        val posted = notifications.allNotifications.single()
        assertEquals("new_notif_chan_general", posted.channelId)
        assertEquals("Storm Approaching", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Rain is expected to start in about 15 minutes.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent the pending intent wraps: it opens the splash screen with the
        // radar deeplink as an extra.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component?.className)
        assertEquals("native/weather/radar", opens.getStringExtra(AppConstants.PUSH_DEEPLINK))
    }

    @Test
    fun payloadsThatCannotBeShownPostNothing() {
        deliver() // only the transport's own keys
        // Each later payload breaks one thing: typ 5, a non-numeric typ, a missing typ or locKey,
        // a lightning key with typ 8, an unrecognised key, or a blank or missing startMin.
        deliver("typ" to "5", "locKey" to "PR_RS", "startMin" to "15")
        deliver("typ" to "rain", "locKey" to "PR_RS", "startMin" to "15")
        deliver("locKey" to "PR_RS", "startMin" to "15")
        deliver("typ" to "8", "startMin" to "15")
        deliver("typ" to "8", "locKey" to "LG_C", "startMin" to "15")
        deliver("typ" to "8", "locKey" to "PR_XX", "startMin" to "15")
        deliver("typ" to "8", "locKey" to "PR_SE", "startMin" to " ")
        deliver("typ" to "8", "locKey" to "PR_SE")
        // size counts every posted notification, so a stray post from any of the nine deliveries
        // fails the test.
        assertEquals(0, notifications.size())
    }

    @Test
    fun precipitationPushIsHeldBackWhileNotificationsAreOff() {
        // Notifications are off at the manager, and the payload is otherwise well formed.
        notifications.setNotificationsEnabled(false)
        deliver("typ" to "8", "locKey" to "PR_SE", "startMin" to "5")
        assertEquals(0, notifications.size())
    }

    @Test
    fun lightningPushShowsOnlyWhileLightningNearbyIsOn() {
        val store = KoinPlatform.getKoin().get<SevereWeatherStore>()
        // The same typ 3 payload is delivered twice, so the store flag is the only difference
        // between no post and one post.
        store.isLightningNearbyEnabled = false
        deliver("typ" to "3", "locKey" to "LG_C")
        assertEquals(0, notifications.size())

        store.isLightningNearbyEnabled = true
        deliver("typ" to "3", "locKey" to "LG_C")
        assertEquals("Lightning Nearby", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }
}
