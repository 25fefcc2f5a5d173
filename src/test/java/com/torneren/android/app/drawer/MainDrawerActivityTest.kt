package com.torneren.android.app.drawer

import com.torneren.android.app.StartedScreens
import android.Manifest
import android.app.AlertDialog
import android.content.ContextWrapper
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.hearst.magnumapi.network.dewy.DewyApi
import com.pubmatic.openwrap.POWConfiguration
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.R
import com.torneren.android.app.application.HeaderLoader
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.application.appconfig.updateFromServerNow
import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ZipResult
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_closings.ui.ClosingsActivity
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity
import java.io.File
import java.time.Duration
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * Job 12: the main screen's drawer, built from the served config's menu, opened as the splash opens it, and its feed;
 * issue 22: the drawer opens from the app bar and by a swipe from the edge, and the app bar's CCPA button (issue 27: after Settings too).
 */
@RunWith(RobolectricTestRunner::class)
class MainDrawerActivityTest {
    private val screens = StartedScreens()

    @get:Rule
    val dir = TemporaryFolder()

    private val served by lazy { ServedConfig(dir.root) }

    private val weatherServer by lazy { LocalJsonServer(dir.root) }
    private val defaultWeatherUrl = DewyApi.baseUrl

    @After
    fun stopKoinOfThisTest() {
        screens.close()
        served.close()
        DewyApi.baseUrl = defaultWeatherUrl
        weatherServer.close()
        HTVEventBus.default.removeStickyEvent(HeaderDataUpdatedEvent::class.java)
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

        // The drawer starts closed; the app bar's navigation button opens it, its icon turning into the arrow.
        val drawer = activity.navigationView!!
        val appbar = activity.findViewById<Toolbar>(R.id.mainAppbar)
        val toggle = arrayListOf<View>().also { appbar.findViewsWithText(it, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        assertEquals(View.GONE, drawer.visibility)
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, drawer.visibility)
        assertEquals(1f, (appbar.navigationIcon as DrawerArrowDrawable).progress)

        // A menu item opens its link and closes the drawer.
        val menu = activity.findViewById<LinearLayout>(R.id.drawerMenu)
        val rows = (0 until menu.childCount).map { menu.getChildAt(it) }
        (rows[0] as TextView).performClick()
        assertEquals("https://example.com/news", opened())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, drawer.visibility)
        assertEquals(0f, (appbar.navigationIcon as DrawerArrowDrawable).progress)

        // A swipe from the edge opens it again.
        fun touch(action: Int, x: Float) = activity.drawerLayout!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 300f, 0))
        touch(MotionEvent.ACTION_DOWN, 2f)
        touch(MotionEvent.ACTION_MOVE, 150f)
        touch(MotionEvent.ACTION_UP, 150f)
        assertEquals(View.VISIBLE, drawer.visibility)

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

    /** The app's own links (issue 22 item 2): menu items open the alerts list and Closings; a link the app does not take shows the error toast. */
    @Test
    fun appLinksOfMenuItemsOpenTheirScreens() {
        served.serve(
            """{"platform_support":{"android_min":"1.0.0"},"menu":[{"title":"Alerts","deeplink":"wesh://alerts"},
            {"title":"Closings","deeplink":"wesh://native/closings"},{"title":"Elsewhere","deeplink":"wesh://elsewhere"}]}"""
        )
        served.pointApiHere()
        (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = screens.start(MainDrawerActivity::class.java)
        val menu = activity.findViewById<LinearLayout>(R.id.drawerMenu)
        val opened = (0..2).map { menu.getChildAt(it).performClick(); shadowOf(activity).nextStartedActivity?.component?.className }
        assertEquals(listOf(AlertsActivity::class.java.name, ClosingsActivity::class.java.name, null), opened)
        assertEquals("Oops! Something went wrong!", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The app bar's CCPA button opens Ketch's preferences with the config's CCPA link, and only
     * warns with a blank one.
     */
    @Test
    fun ccpaButtonOpensKetchPreferencesOrWarnsWithoutALink() {
        fun serveLink(link: String) {
            served.serve("""{"platform_support":{"android_min":"1.0.0"},"ccpa_appurldroid":"$link"}""")
            served.pointApiHere()
            (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()
        }
        serveLink("https://example.com/ccpa")
        val app = RuntimeEnvironment.getApplication()
        Navigator.startMainActivity(app)
        val main = Robolectric.buildActivity(MainDrawerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val button = main.get().findViewById<Button>(R.id.ccpaButton)
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        // Settings, opened over it and closed, set Ketch up on itself; the main screen back in front shows the dialog on itself.
        shadowOf(Looper.getMainLooper()).idle()
        main.pause().stop()
        Robolectric.buildActivity(SettingsActivity::class.java).setup().pause().stop().destroy()
        main.restart().resume()
        button.performClick()
        assertTrue(generateSequence(ShadowDialog.getLatestDialog().context) { (it as? ContextWrapper)?.baseContext }.any { it === main.get() })
        ShadowDialog.getLatestDialog().dismiss()

        serveLink(" ")
        button.performClick()
        assertTrue(ShadowLog.getLogs().any { it.msg == "CCPA button was clicked but ccpa_appurldroid is empty." })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        main.pause().stop().destroy()
    }

    /** Issue 30: recreated, as on a rotation, the main screen still hands the CCPA dialog's choice on to OpenWrap. */
    @Test
    fun aCcpaChoiceAfterTheMainScreenIsRecreatedReachesOpenWrap() {
        served.serve("""{"platform_support":{"android_min":"1.0.0"},"ccpa_appurldroid":"https://example.com/ccpa"}""")
        served.pointApiHere()
        (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()
        val app = RuntimeEnvironment.getApplication()
        Navigator.startMainActivity(app)
        val main = Robolectric.buildActivity(MainDrawerActivity::class.java, shadowOf(app).nextStartedActivity).setup().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        main.get().findViewById<Button>(R.id.ccpaButton).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1YYN", POWConfiguration.getInstance().ccpa)
        main.pause().stop().destroy()
    }

    /** Issue 27 item 3: a tap at the edge reaches the app bar's drawer button; the open drawer takes the taps on its area, so the feed row under it stays shut. */
    @Test
    fun anEdgeTapReachesTheDrawerButtonAndTheOpenDrawerTakesTheTapsOnItsArea() {
        val activity = startWithFeed("""{"type":"story","media":{"type":"article","coid":"101"}}""")
        val layout = activity.drawerLayout!!
        fun tapLeftOf(view: View) {
            val at = IntArray(2).also(view::getLocationInWindow)
            val origin = IntArray(2).also(layout::getLocationInWindow)
            val (x, y) = at[0] - origin[0] + 5f to at[1] - origin[1] + view.height / 2f
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        val appbar = activity.findViewById<Toolbar>(R.id.mainAppbar)
        tapLeftOf(arrayListOf<View>().also { appbar.findViewsWithText(it, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single())
        assertEquals(View.VISIBLE, activity.navigationView!!.visibility)
        tapLeftOf(activity.findViewById<LinearLayout>(R.id.feedUnits).getChildAt(0))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(View.VISIBLE, activity.navigationView!!.visibility)
    }

    /**
     * Serves the config, the feed of [units] and the current ZIP's weather, permits location, and
     * starts the screen, whose start runs its ZIP step (location permitted, so the ZIP is fetched);
     * the result loads the served feed and the weather of the current ZIP. Returns it once it shows
     * its rows and [done] holds; [beforeStart] runs before the start.
     */
    private fun startWithFeed(
        units: String, beforeStart: () -> Unit = {}, done: (MainDrawerActivity) -> Boolean = { true }
    ): MainDrawerActivity {
        served.serve("""{"platform_support":{"android_min":"1.0.0"},"default_zipcode":"10001"}""")
        served.pointApiHere()
        (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()
        File(dir.root, "station/feed").writeText("""{"units":[$units]}""")
        val zip = KoinPlatform.getKoin().get<IActiveZipTracker>().currentZip
        File(dir.root, "dewy/weather/$zip").apply { parentFile.mkdirs() }.writeText("""{"data":{}}""")
        DewyApi.baseUrl = "http://127.0.0.1:${weatherServer.port}/dewy/"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        beforeStart()
        val activity = screens.start(MainDrawerActivity::class.java)
        await { activity.findViewById<LinearLayout>(R.id.feedUnits).childCount > 0 && done(activity) }
        return activity
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Each unit shows as its row, under the header loader's news alerts. A click on a content row
     * opens that content's detail.
     */
    @Test
    fun servedFeedShowsItsUnitsWhoseClicksOpenTheirDetail() {
        val activity = startWithFeed(
            """{"type":"weather_lead"},{"type":"mrec"},{"type":"story","media":{"type":"article","coid":"101"}},
            {"type":"on_air_promo","media":{"coid":102}},{"type":"hurricane_threat_meter","articleCoid":103},
            {"type":"grid_box","items":[{"coid":104}]},{"type":"tabs","lead":{"coid":105},"items":[{"coid":106}]},{"type":"unknown"}""",
            beforeStart = {
                File(dir.root, "station/news-alerts").writeText("""{"alerts":[{"title":"Storm warning","url":"https://example.org/storm"}]}""")
                HeaderLoader().initialize()
            }
        ) { it.findViewById<TextView>(R.id.feedHeader).text.isNotEmpty() }
        val units = activity.findViewById<LinearLayout>(R.id.feedUnits)
        val header = activity.findViewById<TextView>(R.id.feedHeader)
        val zip = KoinPlatform.getKoin().get<IActiveZipTracker>().currentZip
        val rows = (0 until units.childCount).map { units.getChildAt(it) }
        assertEquals(
            listOf("weatherLead", "mrecUnit", "story", "onAirPromo", "hurricaneThreatRoot", "gridBox", "tabUnit"),
            rows.map { activity.resources.getResourceEntryName(it.id) }
        )
        assertEquals(listOf("/dewy/weather/$zip"), weatherServer.requests.map { it.path })
        assertEquals("Storm warning", header.text.toString())
        // The MREC's ad and the sponsor containers stay hidden while they have no ad.
        assertEquals(View.GONE, rows[1].visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.wlSponsorAdAndLabelContainer).visibility)

        val clicked = listOf(rows[2], rows[3], rows[4], (rows[5] as LinearLayout).getChildAt(0),
            activity.findViewById(R.id.tabLead), activity.findViewById<LinearLayout>(R.id.tabItems).getChildAt(0))
        val opened = clicked.map {
            it.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(ArticleDetailActivity::class.java.name, intent.component?.className)
            intent.getIntExtra(Navigator.EXTRA_COID, 0)
        }
        assertEquals(listOf(101, 102, 103, 104, 105, 106), opened)
    }

    /** The weather lead shows its detail rows with the weather. */
    @Test
    fun weatherLeadShowsItsDetailRows() {
        val lead = startWithFeed("""{"type":"weather_lead"}""").findViewById<View>(R.id.weatherLead)
        val rows = listOf(R.id.humidityRow, R.id.sunriseRow, R.id.sunsetRow, R.id.recordHighRow, R.id.recordLowRow)
        assertEquals(listOf("Humidity", "Sunrise", "Sunset", "Record high", "Record low"), rows.map { lead.findViewById<TextView>(it).text.toString() })
        assertTrue(rows.all { lead.findViewById<View>(it).visibility == View.VISIBLE })
    }

    /** A click on an extended carousel's tab picks it; the feed loaded again keeps it picked. */
    @Test
    fun extendedCarouselTabClickPicksItAndTheReloadedFeedKeepsIt() {
        val activity = startWithFeed("""{"type":"weather_extended_carousel","tabs":["Hourly","Daily"]}""")
        fun tabs() = activity.findViewById<LinearLayout>(R.id.extendedCarousel)
        fun picked() = (0 until tabs().childCount).filter { tabs().getChildAt(it).isSelected }
        assertEquals(listOf(0), picked())
        tabs().getChildAt(1).performClick()
        assertEquals(listOf(1), picked())

        val shown = tabs()
        activity.propagateResultToListeners(ZipResult(null, null))
        await { tabs() !== shown }
        assertEquals(listOf(1), picked())
    }

    /** The main screen's resume asks for a Play Store review, whose launch clears the preference: no popup again. */
    @Test
    fun mainScreenResumeLaunchesTheStoreReviewOnce() {
        val preferences = KoinPlatform.getKoin().get<PermissionsPreferences>()
        assertTrue(preferences.showStoreRatingsPopup)
        screens.start(MainDrawerActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(preferences.showStoreRatingsPopup)
    }
}
