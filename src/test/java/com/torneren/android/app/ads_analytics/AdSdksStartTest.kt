/*
 * Checks what the Application's start gave Comscore and Parsely, and what an AppConfigUpdatedEvent
 * gives OpenWrap. Each SDK class records what it was given. Koin is stopped after each test, so
 * the next test's Application starts it afresh.
 */
package com.torneren.android.app.ads_analytics

import com.comscore.Analytics
import com.parsely.parselyandroid.ParselyTracker
import com.pubmatic.openwrap.POWConfiguration
import com.pubmatic.openwrap.POWLogLevel
import com.torneren.android.app.R
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.support.events.AppConfigUpdatedEvent
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The measurement and ad SDKs that the app start and the config event set up (read back from their stand-ins). */
@RunWith(RobolectricTestRunner::class)
class AdSdksStartTest {
    /**
     * Without this, the next test's Application could not start Koin again while this one's still
     * runs.
     */
    @After
    fun stopKoinOfThisTest() = stopKoin()

    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * A getter rather than a field, so each read reaches the Koin that is current at call time.
     */
    private val koin get() = KoinPlatform.getKoin()

    @Test
    fun startStartsComscoreWithTheStationIdAndConsentAndParselyWithItsSite() {
        // No privacy choice is stored at a first start, so Comscore's consent label is "unknown".
        val publisher = Analytics.getConfiguration().getPublisherConfiguration(app.getString(R.string.comscore_publisher_id))!!
        assertEquals(mapOf("cs_ucfr" to ""), publisher.persistentLabels)
        // startedWith is the context Analytics was started with, and it must be this test's
        // Application instance.
        assertSame(app, Analytics.startedWith)

        // The site id is the URL, API key and domain resources joined in that order.
        val parselySite = app.getString(torneren.android.feature_common.R.string.parsely_url) +
            app.getString(R.string.parsely_apikey) + app.getString(torneren.android.feature_common.R.string.parsely_domain)
        assertEquals(parselySite, ParselyTracker.sharedInstance()!!.siteId)
    }

    @Test
    fun configEventPutsTheStoreUrlAndPrivacyStringOnOpenWrap() {
        val openWrap = POWConfiguration.getInstance()
        assertEquals(POWLogLevel.Off, openWrap.logLevel)

        // Cleared so the final assertion passes only if the event sets appInfo anew.
        openWrap.appInfo = null
        // Stored before the event is posted, so the handler can read it.
        koin.get<AppPreferencesStorage>().putString(AppConstants.PREF_CCPA_US_PRIVACY, "1YYN")
        app.postEvent(AppConfigUpdatedEvent(koin.get<AppConfigManager>().getAppConfig()!!))
        // The event's work runs in child coroutines of the app's job; joining them all makes the
        // assertions below wait for it.
        runBlocking { app.coroutineContext.job.children.toList().joinAll() }

        assertEquals("1YYN", openWrap.ccpa)
        assertEquals("https://play.google.com/store/apps/details?id=com.torneren.android.app", openWrap.appInfo!!.storeURL)
    }
}
