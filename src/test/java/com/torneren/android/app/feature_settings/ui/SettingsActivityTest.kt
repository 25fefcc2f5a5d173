/*
 * Robolectric tests that start the settings screen against a config served from a temporary
 * folder, then check what its views and its click, long-click and checked-change listeners do.
 * Each test first calls openSettings, which serves a JSON config, points the API at it, forces the
 * config manager to update and drains the main looper before the screen starts, so the screen
 * reads the served values. Per-test state lives in one StartedScreens instance, a lazily built
 * ServedConfig and the Koin container, and the After method closes all three. Assertions pop
 * started intents one at a time from the activity's shadow, so their order follows the order of
 * the clicks.
 */
package com.torneren.android.app.feature_settings.ui

import com.torneren.android.app.StartedScreens
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.application.appconfig.updateFromServerNow
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.ui.push.PushCustomizationsActivity
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.ui.historyDebug.ArticleHistoryTestActivity
import net.sydalor.android.clicks.AccessibilityStateDispatcher
import net.sydalor.android.dialog.SettingsClickListener
import net.sydalor.android.dialog.SettingsLongClickListener
import net.sydalor.android.listeners.CheckedChangeListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.chip.Chip
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.BrazeAnalyticsImpl
import com.torneren.android.app.feed.views.utilitymap.filter.UtilityMapFilterItem
import com.torneren.android.app.feed.views.utilitymap.filter.UtilityMapFilterRowViewHolder
import android.widget.CheckBox
import android.widget.CompoundButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 10: the settings screen, opened by its intent, with its buttons, long-clicks and switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * Tracks each screen this test starts so the After method can close it; JUnit 4 builds a new
     * test object for every test method, so each test gets its own instance.
     */
    private val screens = StartedScreens()

    /**
     * JUnit creates this folder before each test and deletes it afterwards; the served config is
     * built on its root.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Lazy because the rule's folder only exists once a test is running, and reading dir.root
     * before then throws.
     */
    private val served by lazy { ServedConfig(dir.root) }

    /**
     * Runs after every test, including failed ones, and closes the screens and the config server
     * before stopping Koin, so no container leaks into the next test.
     */
    @After
    fun stopKoinOfThisTest() {
        screens.close()
        served.close()
        stopKoin()
    }

    /**
     * The order is needed: serve, redirect the API, update, then idle, so the screen is created
     * only after the served values have been applied.
     */
    private fun openSettings(): SettingsActivity {
        served.serve(
            """{"platform_support":{"android_min":"1.0.0"},"station_phone":"555-0100","email_bugs":"bugs@example.com",
            "email_tips":"tips@example.com","url_privacy":"https://example.com/privacy","url_terms":"https://example.com/terms"}"""
        )
        // Redirects the app's config requests to the local server before the forced update below
        // fetches from it.
        served.pointApiHere()
        (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()
        // Runs any work the update posted to the main thread before the screen is built.
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        // Starts the screen with the intent its own createIntent builds, so that factory is
        // covered as well.
        return screens.start(SettingsActivity::class.java, SettingsActivity.createIntent(app))
    }

    /**
     * Each call removes and returns the oldest unread started intent, or null once none are left,
     * so consecutive calls see intents in launch order.
     */
    private fun SettingsActivity.started(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun buttonsAndClickListenersDoWhatTheirNamesSay() {
        val activity = openSettings()
        val callStation = activity.findViewById<Button>(R.id.callStationBt)
        assertEquals(View.VISIBLE, callStation.visibility)
        // The label joins a fixed prefix with the served station_phone value, which shows that the
        // config reached the screen.
        assertEquals("Call the station: 555-0100", callStation.text.toString())
        assertEquals("Version 5.8.17", activity.findViewById<TextView>(R.id.versionLabelTv).text.toString())

        // Each click is followed by exactly one read; a click that started nothing would make the
        // next read return a later click's intent or null.
        activity.findViewById<TextView>(R.id.privacyTv).performClick()
        assertEquals("https://example.com/privacy", activity.started().dataString)
        callStation.performClick()
        assertEquals("tel:555-0100", activity.started().dataString)
        activity.findViewById<Button>(R.id.sendBugsBt).performClick()
        assertEquals(listOf("bugs@example.com"), activity.started().getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // dialog/SettingsClickListener 0..8 through the one view model.
        val view = View(activity)
        // Calls the listener directly with a blank view and then pops one intent; null means that
        // action started no screen.
        fun click(action: Int): Intent? {
            SettingsClickListener(activity, action).onClick(view)
            return shadowOf(activity).nextStartedActivity
        }
        // Actions are checked in order 0 to 8, and because each check consumes its intent, one
        // action starting something unexpected would shift every later assertion.
        assertEquals("https://example.com/terms", click(0)!!.dataString)
        assertNull(click(1)) // CCPA: Ketch's preferences on this screen
        assertEquals(PushCustomizationsActivity::class.java.name, click(2)!!.component!!.className)
        assertNull(click(3)) // version label: silent debug export to the log
        assertEquals("bugs@example.com", click(4)!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("tel:555-0100", click(5)!!.dataString)
        assertEquals(DebugInfoActivity::class.java.name, click(6)!!.component!!.className)
        assertEquals("tips@example.com", click(7)!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("https://example.com/privacy", click(8)!!.dataString)
    }

    @Test
    fun theBottomContainerLoadsTheScreensAdhesionAd() {
        val container = openSettings().findViewById<ViewGroup>(R.id.ad_frag_container)
        val deadline = System.currentTimeMillis() + 5_000
        // The ad view arrives asynchronously, so this idles the main looper until the container
        // has a child or five seconds of wall time have passed; on timeout getChildAt(0) returns
        // null and the cast below fails the test.
        while (container.childCount == 0 && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        val ad = container.getChildAt(0) as AdManagerAdView
        assertEquals("utility/settings", ad.adUnitId)
        // Maps each ad size to a width-height pair so the list compares by value.
        assertEquals(listOf(320 to 50), ad.adSizes.map { it.width to it.height })
    }

    @Test
    fun longClicksSwitchDebugOptionsDialogAndScreenReaderLabel() {
        val activity = openSettings()

        // Long-click on the server label (listener 0): the feature server dialog.
        SettingsLongClickListener(activity, 0).onLongClick(View(activity))
        // The latest dialog is the server dialog just shown, and it is dismissed so it does not
        // stay open behind the options dialog that comes next.
        val featureDialog = ShadowDialog.getLatestDialog()
        assertEquals("feature.api.example.com", featureDialog.findViewById<TextView>(R.id.featureUrl).text.toString())
        featureDialog.dismiss()

        // Long-click 1: the debug options; item 0 opens the article history screen.
        SettingsLongClickListener(activity, 1).onLongClick(View(activity))
        val options = ShadowAlertDialog.getLatestAlertDialog()
        val list: ListView = options.listView
        assertEquals("Debug Article History", list.adapter.getItem(0))
        // Clicking item 0 through the list's shadow runs the dialog's item handler, which starts
        // the history screen popped on the next line.
        shadowOf(list).performItemClick(0)
        assertEquals(ArticleHistoryTestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The server label's own long-click resets the settings.
        activity.findViewById<TextView>(R.id.serverValueTv).performLongClick()
        assertEquals("Settings reset", ShadowToast.getTextOfLatestToast())

        // The autoplay switch writes the setting.
        val autoplay = activity.findViewById<Switch>(R.id.autoplaySwitch)
        // Flips whatever state the switch starts in, so the check holds whether the stored setting
        // began on or off.
        autoplay.isChecked = !autoplay.isChecked
        assertEquals(autoplay.isChecked, KoinPlatform.getKoin().get<ArticleDetailSettings>().isAutoplayVideoEnabled)
        // With a screen reader on, the plain version label shows instead of the easter-egg one.
        val accessibility = activity.getSystemService(AccessibilityManager::class.java)
        // Sets the state the manager reports before calling the dispatcher with touch exploration
        // on, so whatever the screen reads back from the manager agrees with the event.
        shadowOf(accessibility).setEnabled(true)
        shadowOf(accessibility).setTouchExplorationEnabled(true)
        AccessibilityStateDispatcher(activity, 2).onTouchExplorationStateChanged(true)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.versionLabelWithoutEasterEggTv).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.versionLabelWithEasterEggLayout).visibility)

        // Checked before back is pressed, so the final assertion shows that back itself finishes
        // the screen.
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(true, activity.isFinishing)
    }

    /** listeners/CheckedChangeListener: 0 a chip's two listeners, 1 the autoplay toggle, 2 a utility map filter row. */
    @Test
    fun checkedChangeListenerKinds() {
        val activity = openSettings()
        val box = CheckBox(activity)

        // Kind 1 writes the checked flag to the stored setting and to the Braze attribute; the
        // second call with false shows the setting is written in both directions.
        CheckedChangeListener(activity, 1).onCheckedChanged(box, true)
        assertEquals(true, KoinPlatform.getKoin().get<ArticleDetailSettings>().isAutoplayVideoEnabled)
        val braze = KoinPlatform.getKoin().get<BrazeAnalytics>() as BrazeAnalyticsImpl
        assertEquals(true, braze.customAttributes["autoplay_videos_enabled"])
        CheckedChangeListener(activity, 1).onCheckedChanged(box, false)
        assertEquals(false, KoinPlatform.getKoin().get<ArticleDetailSettings>().isAutoplayVideoEnabled)

        val chip = Chip(activity)
        // Records the tag and the button each lambda receives, so the single assertion checks both
        // the call order and which button each one was given.
        val calls = mutableListOf<Pair<String, CompoundButton>>()
        chip.k = CompoundButton.OnCheckedChangeListener { b, _ -> calls += "k" to b }
        chip.j = CompoundButton.OnCheckedChangeListener { b, _ -> calls += "j" to b }
        CheckedChangeListener(chip, 0).onCheckedChanged(box, true)
        assertEquals(listOf<Pair<String, CompoundButton>>("k" to chip, "j" to box), calls)

        // The row starts with an unchecked item, so the assertion shows that the listener set the
        // item and that it was not already checked.
        val row = UtilityMapFilterRowViewHolder(View(activity)).apply { currentItem = UtilityMapFilterItem(false) }
        CheckedChangeListener(row, 2).onCheckedChanged(box, true)
        assertEquals(true, row.currentItem.isChecked)
    }
}
