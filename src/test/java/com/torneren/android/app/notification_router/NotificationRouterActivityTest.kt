package com.torneren.android.app.notification_router

import android.content.Intent
import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics
import com.torneren.android.app.StartedScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The screen a tapped push opens (job 22): Braze's open, Firebase's campaign event, then the push's deeplink. */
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
        val push = Intent(app, NotificationRouterActivity::class.java)
            .setData(Uri.parse("https://www.example.com/weather/radar")).putExtra("cid", "campaign-7")
        val activity = screens.start(NotificationRouterActivity::class.java, push)

        assertTrue(ShadowLog.getLogs().any { it.msg == "Push notification opened for campaign campaign-7" })
        val (name, params) = FirebaseAnalytics.getInstance(app).loggedEvents.last()
        assertEquals("campaign_details", name)
        assertEquals("braze", params!!.getString("source"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.example.com/weather/radar", opened.dataString)
        assertTrue(activity.isFinishing)
    }
}
