package com.torneren.android.app.consent

import com.torneren.android.app.StartedScreens
import android.os.Looper
import com.pubmatic.openwrap.POWConfiguration
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 22 (consent): on the main screen, Ketch's events send the user's CCPA choice on to the ad SDK. */
@RunWith(RobolectricTestRunner::class)
class ConsentEventsTest {
    private val screens = StartedScreens()

    @After
    fun stopKoinOfThisTest() {
        screens.close()
        stopKoin()
    }

    @Test
    fun ketchEventsUpdateTheOptOutOfSale() {
        val app = RuntimeEnvironment.getApplication()
        Navigator.startMainActivity(app)
        screens.start(MainDrawerActivity::class.java, shadowOf(app).nextStartedActivity)
        val koin = KoinPlatform.getKoin()
        val ketch = koin.get<KetchManager>()
        val storage = koin.get<AppPreferencesStorage>()

        // The consent tool stored an opt-out of sale, then told of new values.
        storage.putString(AppConstants.PREF_CCPA_US_PRIVACY, "1YYN")
        ketch.onConsentUpdated()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1YYN", POWConfiguration.getInstance().ccpa)

        // Its web view closed after the user opted back in: Ketch is set up again and the consent updated.
        storage.putString(AppConstants.PREF_CCPA_US_PRIVACY, "1YNN")
        ketch.onDismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1YNN", POWConfiguration.getInstance().ccpa)
    }
}
