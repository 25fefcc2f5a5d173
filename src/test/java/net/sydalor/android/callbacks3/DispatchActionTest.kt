package net.sydalor.android.callbacks3

import android.content.Context
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.ads_analytics.WelredorManager
import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.internal.Sdk
import java.io.File
import java.util.Collections
import net.sydalor.android.tracking.TrackedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** DispatchAction's SDK branches, queued by the SDK's own calls once WelredorManager.initialize() started it. */
@RunWith(RobolectricTestRunner::class)
class DispatchActionTest {
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun stopKoinOfThisTest() = stopKoin()

    private val events: MutableList<TrackedEvent> = Collections.synchronizedList(mutableListOf())

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    private fun startedSdk(server: LocalJsonServer): Sdk {
        File(dir.root, "config/wesh").apply { parentFile!!.mkdirs() }.writeText("""{"key": "wesh", "enabled": true}""")
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(WelredorManager.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString(WelredorManager.BASE_URL, "http://127.0.0.1:${server.port}/").commit()
        val manager = WelredorManager(app, KoinPlatform.getKoin().get(), "wesh").also { it.initialize() }
        return manager.sdk!!.also { sdk -> sdk.n.queueFunction { it.eventTrackerImpl.trackedEvents.subscribe { event -> events += event } } }
    }

    private fun named(name: String) = events.toList().filter { it.eventName == name }

    @Test
    fun theIdentityGoesToTheAliasStorageAsTheDefaultAliasAndIsIdentified() {
        LocalJsonServer(dir.root).use { server ->
            File(dir.root, "identify").writeText("""{"userId": "user-7"}""")
            val sdk = startedSdk(server)
            sdk.identitySyntax.setIdentity("reader@example.com", 3, null)
            waitUntil("the identify request") { server.requests.any { it.path == "/identify" } }

            val body = server.requests.last { it.path == "/identify" }.body
            assertTrue(body, body.contains(""""name":"reader@example.com","tag":"default""""))
            val aliases = mutableListOf<String>()
            sdk.n.queueFunction { deps -> aliases += deps.e.aliasDao().aliases().blockingFirst().map { "${it.tag}=${it.name}" } }
            waitUntil("the stored aliases") { aliases.isNotEmpty() }
            assertEquals(listOf("default=reader@example.com"), aliases)
        }
    }

    @Test
    fun theVideoAdTrackersPlayClickAndEventsRunQueuedAndReachTheTrackedEvents() {
        LocalJsonServer(dir.root).use { server ->
            val sdk = startedSdk(server)
            val ad = sdk.videoAdTrackerSyntax.createAdTracker(15_000, AdTracker.AdProperties("ad-1", "Spring sale"), null)
            ad.play(1_500)
            ad.trackWithAdProperties("VideoAdQuartile")
            ad.track("Mute", EventProperties(mapOf("muted" to true)))
            ad.clicked()
            waitUntil("the click") { named("VideoAdClicked").isNotEmpty() }

            assertEquals(listOf("VideoAdView", "VideoAdQuartile", "Mute", "VideoAdClicked"), events.map { it.eventName })
            assertEquals("Spring sale", named("VideoAdQuartile").single().eventProperties!!.properties["ad_title"])
            assertEquals(true, named("Mute").single().eventProperties!!.properties["muted"])
            assertEquals("ad-1", named("VideoAdClicked").single().eventProperties!!.properties["ad_id"])
            val logs = ShadowLog.getLogsForTag("Welredor").map { it.msg }
            val viewId = events.first().viewId
            assertTrue(logs.toString(), logs.contains("Video ad played (id: $viewId, position: 1500)"))
            assertTrue(logs.toString(), logs.any { it.startsWith("Video ad event tracked (id: $viewId)\nname: VideoAdClicked") })
        }
    }
}
