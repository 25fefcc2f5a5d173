/*
 * Checks that HeaderLoader.initialize loads the served news alerts and posts them in a
 * HeaderDataUpdatedEvent, keeping only the alerts that have a headline. The test's subscriber
 * completes a CompletableFuture, so the assertion waits for the post with a timeout. After the
 * test the sticky event is removed so it cannot reach later subscribers.
 */
package com.torneren.android.app.application

import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeaderLoaderTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val served by lazy { ServedConfig(dir.root) }
    /**
     * Only the first event completes it; later calls to complete leave the value unchanged.
     */
    private val header = CompletableFuture<HeaderDataUpdatedEvent>()

    @Subscribe
    fun onHeader(event: HeaderDataUpdatedEvent) {
        header.complete(event)
    }

    @After
    fun stopKoinOfThisTest() {
        HTVEventBus.default.unregister(this)
        HTVEventBus.default.removeStickyEvent(HeaderDataUpdatedEvent::class.java)
        served.close()
        stopKoin()
    }

    @Test
    fun initializeLoadsTheNewsAlertsAndPostsThoseWithAHeadline() {
        served.serve("{}")
        // The second alert has a blank title and no URL, so only the first alert is expected.
        File(dir.root, "station/news-alerts").writeText(
            """{"alerts":[{"title":"Storm warning","url":"https://example.org/storm"},{"title":" ","url":null}]}"""
        )
        served.pointApiHere()
        HTVEventBus.default.register(this)

        HeaderLoader().initialize()

        // Throws TimeoutException if nothing is posted within 5 seconds.
        val alerts = header.get(5, TimeUnit.SECONDS).headerData.newsAlerts
        assertEquals(listOf("Storm warning" to "https://example.org/storm"), alerts.map { it.title to it.url })
    }
}
