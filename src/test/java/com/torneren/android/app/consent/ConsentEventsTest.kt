/*
 * Starts the main screen as Navigator does and opens Settings over it. It then checks that the
 * user's choice in the CCPA dialog updates OpenWrap's ccpa string and the cs_ucfr persistent label
 * in Comscore. Started screens are closed before Koin stops.
 */
package com.torneren.android.app.consent

import com.torneren.android.app.StartedScreens
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import com.comscore.Analytics
import com.pubmatic.openwrap.POWConfiguration
import com.torneren.android.app.R
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.utils.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Job 22 (consent): the user's choice in Ketch's preferences, opened from Settings' CCPA link, reaches
 * the ad SDK's and Comscore's consent labels through Ketch's events on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentEventsTest {
    private val screens = StartedScreens()

    @After
    fun stopKoinOfThisTest() {
        screens.close()
        stopKoin()
    }

    @Test
    fun aChoiceInKetchPreferencesUpdatesTheOptOutOfSale() {
        val app = RuntimeEnvironment.getApplication()
        Navigator.startMainActivity(app)
        // The intent Navigator.startMainActivity recorded on the application, so the main screen
        // gets the same intent the app sends it.
        screens.start(MainDrawerActivity::class.java, shadowOf(app).nextStartedActivity)
        val settings = screens.start(SettingsActivity::class.java, SettingsActivity.createIntent(app))
        // The !! fails the test if Comscore has no publisher configuration for the app's publisher
        // id.
        val comscore = Analytics.getConfiguration().getPublisherConfiguration(app.getString(R.string.comscore_publisher_id))!!

        // Opens the dialog from the CCPA link, clicks one of its buttons, then idles the main
        // looper so the resulting events arrive before the assertions.
        fun choose(button: Int) {
            settings.findViewById<View>(com.torneren.android.app.feature_settings.R.id.ccpaTv).performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        choose(AlertDialog.BUTTON_POSITIVE) // opt out of sale
        // In a US Privacy string the third character is the opt-out-of-sale flag: Y here, N after
        // opting back in.
        assertEquals("1YYN", POWConfiguration.getInstance().ccpa)
        assertEquals("0", comscore.persistentLabels["cs_ucfr"])

        choose(AlertDialog.BUTTON_NEGATIVE) // opt back in
        assertEquals("1YNN", POWConfiguration.getInstance().ccpa)
        assertEquals("1", comscore.persistentLabels["cs_ucfr"])
    }
}
