package com.torneren.android.app.drawer

import com.torneren.android.app.StartedScreens
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.application.appconfig.updateFromServerNow
import com.torneren.android.app.utils.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 12: the main screen's drawer, built from the served config's menu, opened as the splash opens it. */
@RunWith(RobolectricTestRunner::class)
class MainDrawerActivityTest {
    private val screens = StartedScreens()

    @get:Rule
    val dir = TemporaryFolder()

    private val served by lazy { ServedConfig(dir.root) }

    @After
    fun stopKoinOfThisTest() {
        screens.close()
        served.close()
        stopKoin()
    }

    @Test
    fun drawerItemsGroupsAndSocialLinksOpenTheirLinks() {
        served.serve(
            """{"platform_support":{"android_min":"1.0.0"},"connect_fb":"station.fb","connect_twitter":"station_tw",
            "menu":[{"title":"News","deeplink":"https://example.com/news","type":"web"},{"title":"Broken"},
            {"title":"Weather","deeplink":"https://example.com/weather","type":"web",
             "items":[{"title":"Radar","deeplink":"https://example.com/radar","type":"web"}]}]}"""
        )
        served.pointApiHere()
        (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Opened as the splash's event opens it.
        val app = RuntimeEnvironment.getApplication()
        Navigator.startMainActivity(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = screens.start(MainDrawerActivity::class.java, intent)
        fun opened(): String? = shadowOf(activity).nextStartedActivity?.dataString

        val menu = activity.findViewById<LinearLayout>(R.id.drawerMenu)
        val rows = (0 until menu.childCount).map { menu.getChildAt(it) }
        (rows[0] as TextView).performClick()
        assertEquals("https://example.com/news", opened())
        assertEquals(View.GONE, activity.navigationView!!.visibility)

        // An item with no deeplink: the error toast.
        (rows[1] as TextView).performClick()
        assertEquals("Oops! Something went wrong!", ShadowToast.getTextOfLatestToast())

        // The group: its title opens its link, its expander shows the children, a child opens its link.
        val group = rows[2] as LinearLayout
        val children = rows[3] as LinearLayout
        group.getChildAt(0).performClick()
        assertEquals("https://example.com/weather", opened())
        assertEquals(View.GONE, children.visibility)
        group.getChildAt(1).performClick()
        assertEquals(View.VISIBLE, children.visibility)
        children.getChildAt(0).performClick()
        assertEquals("https://example.com/radar", opened())
        group.getChildAt(1).performClick()
        assertEquals(View.GONE, children.visibility)

        // The station's social links.
        activity.findViewById<View>(R.id.drawerFacebook).performClick()
        assertEquals("https://www.facebook.com/station.fb", opened())
        activity.findViewById<View>(R.id.drawerTwitter).performClick()
        assertEquals("https://twitter.com/station_tw", opened())
        assertNull(opened())
    }
}
