/*
 * Follows the real start path and prints what it finds. First it reports the Application's state:
 * DataContext, Koin definitions and EventBus registration. Then it reports the screen the launcher
 * opens, the loaded feed and the drawer. ServedConfig supplies both the config and the feed files
 * from a temporary folder; it is set up and pointed at before the config update and before the
 * launcher starts. StartedScreens starts each activity from its intent, and it is closed after the
 * test along with the server and Koin. Some work runs on a worker, so the test pumps the main
 * looper in loops bounded by wall-clock deadlines.
 */
package com.torneren.android.app.application

import com.torneren.android.app.StartedScreens
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.application.appconfig.updateFromServerNow
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.app.support.DataContext
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.utils.Foreground
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app start: Robolectric creates the manifest's Application and runs its onCreate, then the
 * launcher activity is started as Android starts it and the intent it starts is followed to the
 * main screen, whose views (the served feed's units once loaded) are printed and drawn to
 * target/screen.png. README's start command runs this.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val screens = StartedScreens()

    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Lazy because the TemporaryFolder root exists only once the rule has run, which happens after
     * field initialization.
     */
    private val served by lazy { ServedConfig(dir.root) }

    @After
    fun stopKoinOfThisTest() {
        // The screens close before the server, and Koin stops last.
        screens.close()
        served.close()
        stopKoin()
    }

    @Test
    fun applicationStartsThenTheLauncherOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Counts the instances registered in Koin at this point, and more than 150 are expected.
        val definitions = KoinPlatform.getKoin().instanceRegistry.instances.size
        val registered = HTVEventBus.default.isRegistered(app)
        println("Started ${app.javaClass.name}")
        println("DataContext: ${DataContext.screenWidth}x${DataContext.screenHeight} px, density ${DataContext.screenDensity}, initialized ${DataContext.isInitialized}")
        println("Koin: $definitions definitions loaded")
        println("EventBus: application registered $registered, Foreground registered ${HTVEventBus.default.isRegistered(Foreground)}")

        assertTrue(app is Application)
        // The screen metrics must be set and positive once the Application has started.
        assertTrue(DataContext.isInitialized && DataContext.screenWidth > 0 && DataContext.screenDensity > 0f)
        assertTrue(definitions > 150)
        assertTrue(registered)

        // The content API serves the config and the main screen's feed from here.
        // Its menu holds app links (alerts, settings) and a web link; its CCPA link shows the app bar's CCPA button.
        served.serve(
            """{"platform_support":{"android_min":"1.0.0"},"ccpa_appurldroid":"https://example.com/ccpa",
            "menu":[{"title":"Weather alerts","deeplink":"wesh://alerts","type":"native"},
            {"title":"Settings","deeplink":"wesh://native/settings","type":"native"},
            {"title":"Station website","deeplink":"https://example.com","type":"web"}]}"""
        )
        // The feed file holds four units, matching the four children expected below.
        File(dir.root, "station/feed").writeText(
            """{"units":[{"type":"weather_lead"},{"type":"story","media":{"type":"article","coid":"1"}},
            {"type":"hurricane_threat_meter","articleCoid":2},{"type":"grid_box","items":[{"coid":3},{"coid":4}]}]}"""
        )
        // The served config is taken up before the launcher starts, so the menu and the CCPA link
        // are in place when the main screen is built.
        served.pointApiHere()
        (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()

        val launcherIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Null when no activity in the manifest is a launcher.
        assertNotNull("the manifest names no launcher", launcherIntent)
        val launcher = start(launcherIntent!!)
        println("Launcher: ${launcher.javaClass.name}")

        val next = followStartedIntent(launcher)
        val main = start(next)
        println("Opened: ${main.javaClass.name}")
        assertEquals(MainDrawerActivity::class.java, main.javaClass)
        // The launcher finishes itself once it has started the main screen.
        assertTrue(launcher.isFinishing)
        val feedUnits = main.findViewById<ViewGroup>(R.id.feedUnits)
        // Feed units load asynchronously, so the main looper is idled every 10 ms for up to 5 s
        // until the first unit appears.
        val deadline = System.currentTimeMillis() + 5_000
        while (feedUnits.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Exactly four children, one for each served unit.
        assertEquals(4, feedUnits.childCount)

        // Visible because the served config carries ccpa_appurldroid.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ccpaButton).visibility)

        val decor = main.window.decorView
        println("Screen shows:")
        printVisible(decor, "  ")
        // The path is relative to the working directory of the test run.
        writeScreenshot(decor, File("target/screen.png"))

        // The app bar's navigation button opens the drawer with the config's menu.
        val toggle = arrayListOf<View>().also { decor.findViewsWithText(it, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        // The toggle was found by content description, and single throws unless exactly one view
        // matched.
        toggle.performClick()
        println("Drawer shows:")
        printVisible(main.findViewById(R.id.navigationView), "  ")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        // Uses the intent's explicit component, or else resolves one through the package manager.
        val component = intent.component ?: intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager)
        val activityClass = Class.forName(component.className) as Class<out Activity>
        return screens.start(activityClass, intent)
    }

    /** Runs the main looper (the splash waits, then checks on a worker) until [activity] starts another screen. */
    private fun followStartedIntent(activity: Activity): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass advances the looper 500 ms, and nextStartedActivity is consumed on read, so a
        // started intent is returned only once.
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(activity).nextStartedActivity?.let { return it }
            // Throws IllegalStateException once 10 s of wall time pass with no screen started.
            check(System.currentTimeMillis() < deadline) { "${activity.javaClass.simpleName} started no screen" }
            Thread.sleep(20)
        }
    }

    private fun printVisible(view: View, indent: String) {
        // A view that is not shown ends the walk for its whole subtree.
        if (!view.isShown) return
        // Looking up a name can throw for ids without a resource entry, and runCatching turns that
        // into null.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()
        // Views with neither an id nor text are not printed, but their children are still walked.
        if (id != null || !text.isNullOrEmpty()) {
            println("$indent${view.javaClass.simpleName} id=${id ?: "-"}${if (text != null) " text=\"$text\"" else ""}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printVisible(view.getChildAt(i), "$indent  ")
    }

    private fun writeScreenshot(view: View, file: File) {
        // coerceAtLeast(1) keeps createBitmap from rejecting a zero size when the view has not
        // been laid out.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.path} (${bitmap.width}x${bitmap.height})")
    }
}
