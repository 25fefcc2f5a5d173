/*
 * Checks how AppConfigManagerImpl chooses, keeps and announces the app config. At start it prefers
 * a stored config over the baked JSON resource and falls back to the API only when both are
 * missing. It then posts the result as a sticky AppConfigUpdatedEvent and starts a ticker. A
 * server update is stored and posted only when it differs from the current config. Results are
 * read back in three ways: getAppConfig, the sticky event and what device storage returns. Posts
 * are also collected in a synchronized list by a subscriber that one test registers and every test
 * removes.
 */
package com.torneren.android.app.application.appconfig

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.config.AppConfig
import com.hearst.magnumapi.network.model.config.PlatformSupport
import com.torneren.android.app.application.appconfig.sources.AppConfigBakedJsonSource
import com.torneren.android.app.application.appconfig.sources.AppConfigDeviceStorageSource
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.support.events.AppConfigUpdatedEvent
import com.torneren.android.app.support.events.HTVEventBus
import java.util.Collections
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppConfigManagerTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val koin get() = KoinPlatform.getKoin()
    /**
     * A getter, so the manager comes from the Koin context of the running test.
     */
    private val manager get() = koin.get<AppConfigManager>() as AppConfigManagerImpl
    private val sticky get() = HTVEventBus.default.getStickyEvent(AppConfigUpdatedEvent::class.java)?.appConfig
    /**
     * Blocks on the suspend load and gives Either.Left when nothing has been stored.
     */
    private val stored get() = runBlocking { koin.get<AppConfigDeviceStorageSource>().loadAppConfig() }
    /**
     * Lazy because the TemporaryFolder root exists only once the rule has run.
     */
    private val served by lazy { ServedConfig(dir.root) }
    private val posted = Collections.synchronizedList(mutableListOf<AppConfig>())

    @Subscribe
    fun onConfig(event: AppConfigUpdatedEvent) {
        posted += event.appConfig
    }

    @After
    fun stopKoinOfThisTest() {
        HTVEventBus.default.unregister(this)
        served.close()
        stopKoin()
    }

    // src/main/res/raw/appconfig_default.json
    private val baked = AppConfig(PlatformSupport("1.0.0"), "", "10001", listOf("breaking_news", "severe_weather"), 1)
    /**
     * bakedJson holds the same config as baked, so serving it gives the server nothing new to
     * offer.
     */
    private val bakedJson = """{"platform_support":{"android_min":"1.0.0"},"push_homescreen_coid":"","default_zipcode":"10001",
        "alerts_standard":["breaking_news","severe_weather"],"location_disclaimer_version":1}"""
    /**
     * Differs from baked in every field.
     */
    private val changed = AppConfig(PlatformSupport("2.1.0"), "coid-7", "60601", listOf("severe_weather"), 2)
    private val changedJson = """{"platform_support":{"android_min":"2.1.0"},"push_homescreen_coid":"coid-7","default_zipcode":"60601",
        "alerts_standard":["severe_weather"],"location_disclaimer_version":2}"""

    @Test
    fun appStartLoadsTheBakedConfigPostsItAndStartsTheTicker() {
        assertEquals(baked, manager.getAppConfig())
        assertEquals(baked, sticky)
        // Waits for every child job of the manager's scope, so the ticker has started before it is
        // checked.
        runBlocking { manager.coroutineContext.job.children.toList().joinAll() }
        assertTrue(manager.isTickerActive())
    }

    @Test
    fun startTakesDeviceStorageOverBakedAndTheApiOnlyWhenBothFail() {
        // No stored config and no baked JSON (resource 0 does not exist): the API's config is used.
        served.serve(changedJson)
        served.pointApiHere()
        val withoutBaked = AppConfigRepoImpl(AppConfigBakedJsonSource(app, 0), koin.get<Api>(), koin.get<AppConfigDeviceStorageSource>())
        // A fresh manager over this repo reads the API's config in initialize and posts it as the
        // sticky event.
        assertEquals(changed, AppConfigManagerImpl(withoutBaked, koin.get()).apply { initialize() }.getAppConfig())
        assertEquals(changed, sticky)

        // And when the API cannot be reached either, initialize fails.
        served.close()
        assertThrows(RuntimeException::class.java) { AppConfigManagerImpl(withoutBaked, koin.get()).initialize() }

        // A config stored by an earlier run wins over the baked JSON at the next start.
        runBlocking { koin.get<AppConfigRepo>().store(changed) }
        // Koin's default repo now finds the stored config, so the baked one is not used.
        assertEquals(changed, AppConfigManagerImpl(koin.get(), koin.get()).apply { initialize() }.getAppConfig())
        assertEquals(changed, sticky)
    }

    @Test
    fun updateFromServerStoresAndPostsOnlyAChangedConfig() {
        HTVEventBus.default.register(this)
        served.serve(bakedJson)
        served.pointApiHere()

        // The server has the config the app already has: nothing stored, nothing posted.
        manager.updateFromServerNow()
        // Left means the matching config was not written to storage.
        assertTrue(stored is Either.Left)
        assertEquals(emptyList<AppConfig>(), posted)

        // A changed config is stored and posted once, also when the server sends it again.
        served.serve(changedJson)
        manager.updateFromServerNow()
        // The config is sent twice, yet posted holds one entry, because the second copy matches
        // the config already held.
        manager.updateFromServerNow()
        assertEquals(changed, manager.getAppConfig())
        assertEquals(Either.Right(changed), stored)
        assertEquals(listOf(changed), posted)

        // A server error keeps the config.
        served.serve(null)
        manager.updateFromServerNow()
        // After a failed update, both the current config and the list of posts are unchanged.
        assertEquals(changed, manager.getAppConfig())
        assertEquals(listOf(changed), posted)
    }
}
