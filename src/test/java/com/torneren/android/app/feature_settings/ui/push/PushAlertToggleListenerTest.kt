/*
 * Robolectric tests of the push customization screen: a switch row's toggle listener with push on
 * and with push off, the denied-permission path to the push-revoked dialog, and rows built from
 * the served alert list and the stored subscriptions. Two tests build a row holder by hand around
 * a plain Switch and use the started screen as its context and permission host. The third serves a
 * config and stores subscriptions before starting the screen, so its rows are built from them. The
 * After method closes the screens and the config server, then stops Koin.
 */
package com.torneren.android.app.feature_settings.ui.push

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.application.appconfig.updateFromServerNow
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import android.widget.Switch
import com.torneren.android.app.StartedScreens
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.BrazeAnalyticsImpl
import com.torneren.android.app.feature_settings.databinding.ItemPushAlertSwitchBinding
import com.torneren.android.app.feature_settings.ui.push.adapter.PushAlertSwitchViewHolder
import com.torneren.android.app.feature_severe_weather.PushRevokedDialog
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.push.UserPushSubscriptionsManager
import net.sydalor.android.push.PushAlertToggleListener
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
import org.robolectric.shadows.ShadowDialog

/** The push settings screen's rows: switches set from the stored subscriptions, push/PushAlertToggleListener on a switch, the arrow row's tap (ClickDispatcher 20, ReceiverFunction 20) and the switch row's, and its push-revoked dialog (ReceiverAction 4). */
@RunWith(RobolectricTestRunner::class)
class PushAlertToggleListenerTest {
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
    fun toggleSubscribesWithPushOnAndAsksForThePermissionWithPushOff() {
        val activity = screens.start(PushCustomizationsActivity::class.java)
        val koin = KoinPlatform.getKoin()
        val manager = koin.get<UserPushSubscriptionsManager>()
        val switch = Switch(activity)
        val row = PushAlertSwitchViewHolder(ItemPushAlertSwitchBinding(switch), manager, activity)

        // With the flag true the listener subscribes to the item, marks the manager as
        // user-modified and adds the name to the Braze subscriptions list.
        PushAlertToggleListener(row, true, PushSubscriptionItem("lightning")).onCheckedChanged(switch, true)
        assertTrue(manager.userModifiedSubscriptions)
        val braze = koin.get<BrazeAnalytics>() as BrazeAnalyticsImpl
        assertTrue((braze.customAttributes["push_subscriptions"] as List<*>).contains("lightning"))

        // The switch is turned on first so the next assertion can show that, with the flag false,
        // the listener turns it back off before asking for POST_NOTIFICATIONS.
        switch.isChecked = true
        PushAlertToggleListener(row, false, PushSubscriptionItem("lightning")).onCheckedChanged(switch, true)
        assertFalse(switch.isChecked)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
    }

    @Test
    fun refusedNotificationPermissionShowsThePushRevokedDialogWhoseOkOpensTheAppSettings() {
        val activity = screens.start(PushCustomizationsActivity::class.java)
        // Delivers the permission answer directly, as a denial for request code 1, as if the
        // system dialog had replied.
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PushRevokedDialog && dialog.isShowing)
        dialog.findViewById<View>(com.torneren.android.app.R.id.pushRevokedOkButton).performClick()
        assertFalse(dialog.isShowing)
        // The OK tap both dismisses the dialog and opens the system's app details settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theSwitchesShowTheStoredSubscriptionsAndAnArrowRowShowsItsSwitchRowWhoseTapChangesIt() {
        // The served list holds two names with a null between them, and the screen is expected to
        // build exactly four child rows from it.
        served.serve("""{"alerts_standard":["breaking_news",null,"weather"]}""")
        served.pointApiHere()
        (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()
        val manager = KoinPlatform.getKoin().get<UserPushSubscriptionsManager>()
        // Stored before the screen starts so its switches come from these values: breaking_news
        // on, weather off.
        manager.updateAlertSubscription("breaking_news", true)
        manager.updateAlertSubscription("weather", false)
        val activity = screens.start(PushCustomizationsActivity::class.java)
        val rows = activity.findViewById<LinearLayout>(R.id.pushAlertRows)
        // As the assertions show, child 1 is the checked breaking_news switch row, child 2 is an
        // arrow row, and child 3 is the hidden, unchecked weather switch row.
        assertEquals(4, rows.childCount)
        assertTrue(rows.getChildAt(1).findViewById<CompoundButton>(R.id.alertSwitch).isChecked)
        val switchRow = rows.getChildAt(3)
        val alertSwitch = switchRow.findViewById<CompoundButton>(R.id.alertSwitch)
        assertFalse(alertSwitch.isChecked)
        assertEquals(View.GONE, switchRow.visibility)

        // Tapping the arrow row reveals the switch row; tapping that row then flips its switch and
        // stores weather as subscribed, while breaking_news keeps its stored value.
        rows.getChildAt(2).performClick()
        assertEquals(View.VISIBLE, switchRow.visibility)
        switchRow.performClick()
        assertTrue(alertSwitch.isChecked)
        assertTrue(manager.userModifiedSubscriptions)
        assertEquals(mapOf("breaking_news" to true, "weather" to true), manager.subscriptions)
    }
}
