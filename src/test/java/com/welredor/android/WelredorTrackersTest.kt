/*
 * Starts the SDK through the app's manager against a local JSON server, then checks the events
 * that its page, video-ad and video trackers emit. Each test writes a config file into the
 * temporary folder that the server serves and points the manager's preferences at the server's
 * port. It then initializes the manager and subscribes to the event tracker's tracked events on
 * the SDK's function queue. Assertions wait on that shared list, on the event database or on the
 * SDK's log lines, and check how creating a new tracker closes or completes the open one.
 */
package com.welredor.android

import android.content.Context
import android.net.Uri
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.ads_analytics.WelredorArticleData
import com.torneren.android.app.ads_analytics.WelredorManager
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.welredor.android.event.TrackerType
import com.welredor.android.internal.ClientContextRecorderImpl
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import java.io.File
import java.util.Collections
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import net.sydalor.android.callbacks.PageTrackerCreator
import net.sydalor.android.tracking.TrackedEvent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The SDK's page, video and video ad trackers (job 27), started as the app starts the SDK; their events reach the running event tracker. */
@RunWith(RobolectricTestRunner::class)
class WelredorTrackersTest {
    /**
     * Its root is the folder that LocalJsonServer answers requests from, so files written under it
     * become the server's responses.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Stopped after each test because startedSdk declares its manager into the global Koin
     * context.
     */
    @After
    fun stopKoinOfThisTest() = stopKoin()

    /**
     * Synchronized because the subscription adds events on the SDK's loop while the test thread
     * reads them.
     */
    private val events: MutableList<TrackedEvent> = Collections.synchronizedList(mutableListOf())

    /**
     * Polls every 10 ms for up to 20 s. Once the deadline has passed, check throws
     * IllegalStateException naming what was awaited, but a condition that turns true earlier
     * returns at once.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** The app's Welredor manager, its SDK's API served by [server], started through initialize(); the screens get it from Koin. */
    private fun startedSdk(server: LocalJsonServer): Sdk {
        // Served by the local server under the workspace key "wesh", which is the key the manager
        // is built with below.
        File(dir.root, "config/wesh").apply { parentFile!!.mkdirs() }.writeText("""{"key": "wesh", "enabled": true}""")
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the base URL is already stored when the manager is built
        // on the next line.
        app.getSharedPreferences(WelredorManager.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString(WelredorManager.BASE_URL, "http://127.0.0.1:${server.port}/").commit()
        // initialize must have set sdk, or the !! below throws.
        val manager = WelredorManager(app, KoinPlatform.getKoin().get(), "wesh").also { it.initialize() }
        // allowOverride replaces any manager already declared, so the activity resolves this one.
        KoinPlatform.getKoin().declare(manager, allowOverride = true)
        // The subscription is queued rather than made directly so that it runs on the SDK's loop,
        // which supplies the running event tracker. Events tracked before this queued function
        // runs are not collected.
        return manager.sdk!!.also { sdk -> sdk.functionQueue.queueFunction { it.eventTrackerImpl.trackedEvents.subscribe { event -> events += event } } }
    }

    /**
     * Queues a function and hands back the RunningDependencies that the loop passes to it. The
     * queue has capacity one, and if the loop does not run the function within 5 s the call fails
     * with an error.
     */
    private fun runningDependencies(sdk: Sdk): RunningDependencies {
        val ran = ArrayBlockingQueue<RunningDependencies>(1)
        sdk.functionQueue.queueFunction { ran.put(it) }
        return ran.poll(5, TimeUnit.SECONDS) ?: error("the loop did not run")
    }

    /**
     * Copies the synchronized list before filtering, so the SDK's thread can keep adding while the
     * copy is read.
     */
    private fun named(name: String) = events.toList().filter { it.eventName == name }

    /**
     * A page tracker survives pause and resume with one PageView. Creating the next article's
     * tracker emits the first one's PageViewed at 50, and destroying the activity closes the
     * second.
     */
    @Test
    fun theArticlePageTrackerKeepsItsShareViewedThroughPauseAndResumeAndTheNextArticleClosesIt() {
        LocalJsonServer(dir.root).use { server ->
            val sdk = startedSdk(server)
            // setup() drives the activity through create, start and resume, so pause and resume
            // below are real lifecycle transitions.
            val screen = Robolectric.buildActivity(ArticleDetailActivity::class.java).setup()
            val activity = screen.get()
            // Invoking the creator sets activity.pageTracker, which is read on the next line.
            runBlocking { PageTrackerCreator(ArticleHeader(1, null, "Storm ahead", "https://example.com/storm", null), activity, WelredorArticleData("c1", "weather")).invoke(this) }
            val first = activity.pageTracker!!
            // 0.5f is expected as 50 both in the stored PageView row and in the later PageViewed
            // event.
            first.trackPercentageViewed(0.5f)
            screen.pause()
            screen.resume()

            // Fetched here so that its client context recorder can be checked for this page's URL
            // below.
            val dependencies = runningDependencies(sdk)
            // The aggregated row is stored, then processed for the user by the SDK's event pipeline.
            val dao = sdk.database.eventDao()
            // Both DAO streams are searched because the row can move between stages while this
            // loop polls. The property is compared as text so that 50 matches whether it is stored
            // as a number or a string.
            waitUntil("the page view's aggregate") {
                (dao.unprocessedEvents().blockingFirst() + dao.unpublishedEvents().blockingFirst())
                    .any { it.name == "PageView" && it.properties?.get("percentage_viewed").toString() == "50" }
            }
            val logs = ShadowLog.getLogsForTag("Welredor").map { it.msg }
            assertTrue(logs.contains("Page paused (id: ${first.viewId.s})"))
            assertTrue(logs.contains("Page resumed (id: ${first.viewId.s})"))
            // single() fails if pause and resume produced a second PageView.
            val view = named("PageView").single()
            assertEquals(first.viewId.s, view.viewId)
            // The page title and URL come from the header, and the content id and section come
            // from the article data.
            assertEquals(mapOf("page_title" to "Storm ahead", "page_url" to "https://example.com/storm", "content_id" to "c1", "section" to "weather"), view.eventProperties!!.properties)
            assertEquals("https://example.com/storm", (dependencies.clientContextRecorder as ClientContextRecorderImpl).url.toString())

            // The next article's tracker closes this one, which tracks how much of it was viewed.
            runBlocking { PageTrackerCreator(ArticleHeader(2, null, "Sunny weekend", "", null), activity, WelredorArticleData("c2", null)).invoke(this) }
            // The close is tracked asynchronously, so the test waits for it before asserting.
            waitUntil("the first page's close") { named("PageViewed").isNotEmpty() }
            val viewed = named("PageViewed").single()
            assertEquals(first.viewId.s, viewed.viewId)
            assertEquals(50, viewed.eventProperties!!.properties["percentage_viewed"])
            assertTrue(ShadowLog.getLogsForTag("Welredor").any { it.msg.startsWith("PageTracker closed due to creation of a new PageTracker.") })
            // By now there are two PageViews in creation order, and the second carries the new
            // tracker's id.
            assertEquals(listOf(first.viewId.s, activity.pageTracker!!.viewId.s), named("PageView").map { it.viewId })
            assertEquals(activity.pageTracker, sdk.pageTrackerSyntax.openPageTracker)
            // Destroying the activity closes the second tracker, which is what produces the second
            // PageViewed.
            screen.pause().stop().destroy()
            waitUntil("the second page's close") { named("PageViewed").size == 2 }
        }
    }

    /**
     * The first ad tracker's calls emit five events under one view id. After completion the
     * tracker closes, and creating ad-3 completes the open ad-2.
     */
    @Test
    fun aVideoAdTrackerTracksItsViewClickEventsAndCompletionAndANewOneCompletesTheOld() {
        LocalJsonServer(dir.root).use { server ->
            val sdk = startedSdk(server)
            val page = MediaTracker.PageProperties("Weather", Uri.parse("https://example.com/weather"))
            // Creating the tracker registers VIDEO_AD as an open tracker type, which the next line
            // checks.
            val ad = sdk.videoAdTrackerSyntax.createAdTracker(15_000, AdTracker.AdProperties("ad-1", "Spring sale"), page)
            assertEquals(listOf(TrackerType.VIDEO_AD), sdk.shouldPublishTransitionEventsProvider.openTrackerTypes.value)
            ad.play(0)
            ad.clicked()
            ad.trackWithAdProperties("VideoAdMidpoint")
            ad.track("Skip", EventProperties(mapOf("reason" to "user")))
            ad.pause()
            ad.completion()
            waitUntil("the completion") { named("VideoAdCompletion").isNotEmpty() }

            // Of the six calls, pause is the only one that adds no tracked event.
            assertEquals(listOf("VideoAdView", "VideoAdClicked", "VideoAdMidpoint", "Skip", "VideoAdCompletion"), events.map { it.eventName })
            val view = named("VideoAdView").single().eventProperties!!.properties
            assertEquals("ad-1", view["ad_id"])
            assertNotNull("the tracker's local time", view["local_time"])
            assertEquals("Spring sale", named("VideoAdClicked").single().eventProperties!!.properties["ad_title"])
            assertEquals("user", named("Skip").single().eventProperties!!.properties["reason"])
            assertEquals("Spring sale", named("VideoAdMidpoint").single().eventProperties!!.properties["ad_title"])
            val logs = ShadowLog.getLogsForTag("Welredor").map { it.msg }
            // Passing logs.toString() as the message shows every log line when the assertion
            // fails.
            assertTrue(logs.toString(), logs.contains("Video ad played (id: ${events.first().viewId}, position: 0)"))
            assertTrue(logs.toString(), logs.any { it.startsWith("Video ad event tracked (id: ${events.first().viewId})\nname: VideoAdClicked") })
            // All five events share the tracker's single view id.
            assertEquals(1, events.map { it.viewId }.distinct().size)
            val context = runningDependencies(sdk).clientContextRecorder as ClientContextRecorderImpl
            // The client context takes the ad tracker's view id together with its page's title and
            // URL.
            assertEquals(events.first().viewId, context.viewId)
            assertEquals("Weather", context.title)
            assertEquals("https://example.com/weather", context.url.toString())
            // The close after completion is asynchronous, and once it happens no tracker type
            // remains open.
            waitUntil("the tracker closed") { sdk.videoAdTrackerSyntax.openTracker == null }
            assertEquals(emptyList<TrackerType>(), sdk.shouldPublishTransitionEventsProvider.openTrackerTypes.value)

            val next = sdk.videoAdTrackerSyntax.createAdTracker(6_000, AdTracker.AdProperties("ad-2"), null)
            // Creating ad-3 completes ad-2, so the second VideoAdCompletion carries ad_id ad-2.
            sdk.videoAdTrackerSyntax.createAdTracker(6_000, AdTracker.AdProperties("ad-3"), null)
            waitUntil("the replaced tracker's completion") { named("VideoAdCompletion").size == 2 }
            assertEquals("ad-2", named("VideoAdCompletion").last().eventProperties!!.properties["ad_id"])
            assertTrue(next !== sdk.videoAdTrackerSyntax.openTracker)
        }
    }

    /**
     * A video tracker emits VideoView, and the ad tracker it returns takes its page title from the
     * video's page properties.
     */
    @Test
    fun anAdShownInAVideoGetsItsOwnTrackerOnTheVideosPage() {
        LocalJsonServer(dir.root).use { server ->
            val sdk = startedSdk(server)
            val video = sdk.videoTrackerSyntax.createVideoTracker(60_000, MediaTracker.VideoProperties("v-1", "Radar"), MediaTracker.PageProperties("Weather"))
            val ad = video.trackAdView(15_000, AdTracker.AdProperties("ad-9"))
            ad.clicked()
            waitUntil("the ad's click") { named("VideoAdClicked").isNotEmpty() }

            // trackAdView emits VideoAdView itself, before clicked() adds VideoAdClicked.
            assertEquals(listOf("VideoView", "VideoAdView", "VideoAdClicked"), events.map { it.eventName })
            assertEquals(video.viewId.s, named("VideoView").single().viewId)
            assertEquals("Radar", named("VideoView").single().eventProperties!!.properties["video_title"])
            val adView = named("VideoAdView").single().eventProperties!!.properties
            assertEquals("ad-9", adView["ad_id"])
            assertEquals("Weather", adView["page_title"])
        }
    }
}
