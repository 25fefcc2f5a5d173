/*
 * Exercises HTVContentVideoPlayerFragment on a plain Robolectric host. It covers playlist loading
 * with the preroll tag and start position, and the player listener's handling of metadata,
 * buffering, end of video, errors and discontinuities. The ended-playlist overlay and the CREAM
 * recommendation fetch are tested too. One test drives FullScreenVideoActivity end to end against
 * local JSON servers, with ShadowMediaPlayer supplying 60-second media. The fragment is wired at
 * construction with its views, callback and two-item playlist, and every server opened is closed
 * after Koin stops.
 */
package com.torneren.android.app.videoplayer

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.hearst.magnumapi.network.model.content.Video
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.feature_cream.GetCREamUrl
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment
import com.torneren.android.app.videoplayer.ui.CorePlayerUIImpl
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import timber.log.Timber

/** Job 19: the full-screen video screen that an embedded video opens, with its controls; its player fragment loads a playlist with its preroll, then follows the player's events as Media3 delivers them. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerFragmentTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val servers = mutableListOf<java.io.Closeable>()

    /** The CREAM server stand-in: every test's player asks it for the first video's recommendations. */
    private lateinit var cream: LocalJsonServer

    @Before
    fun pointCreamHere() {
        // The CREAM server gets its own folder, and its base URL is written with commit() into the
        // settings GetCREamUrl reads, before any player asks.
        cream = LocalJsonServer(dir.newFolder("cream")).also { servers += it }
        host.getSharedPreferences(GetCREamUrl.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString(GetCREamUrl.BASE_URL, "http://127.0.0.1:${cream.port}/").commit()
    }

    @After
    fun stopKoinOfThisTest() {
        stopKoin()
        servers.forEach { it.close() }
    }

    /**
     * The 30 s start is used once: loading moves it into startPositionMs and clears startAtTimeMs.
     */
    private val first = PlaylistItem("Storm team update", "https://video.test/first.m3u8", false, null, "v1").apply { startAtTimeMs = 30_000L }
    private val second = PlaylistItem("Weekend forecast", "https://video.test/second.m3u8", false, null, "v2")
    /**
     * Strings the fragment hands to its ExoplayerCallback.
     */
    private val texts = mutableListOf<String>()

    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val overlay = LinearLayout(host)
    private val error = View(host)
    private val spinner = View(host)
    /**
     * Wired by hand without a fragment manager; the UI gets the overlay, error and spinner views
     * that the tests inspect.
     */
    private val fragment = HTVContentVideoPlayerFragment().apply {
        activity = host
        playerUI = CorePlayerUIImpl(this, overlay, error, spinner)
        prerollAdTagUrl = "https://ads.test/preroll"
        exoplayerCallback = ExoplayerCallback { texts += it }
        currentPlaylist = Playlist(listOf(first, second))
        playlistIndex = 0
    }

    /**
     * Runs every task due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    init {
        // Both URLs get media of 60 000 ms with no preparation delay.
        listOf(first, second).forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.url), ShadowMediaPlayer.MediaInfo(60_000, 0)) }
    }

    @Test
    fun playlistPlaysWithItsPrerollAndFollowsThePlayerEvents() {
        fragment.initializePlayer()
        idle()
        // The first load uses the first item's URL with the preroll tag, window 0 and its 30 000
        // ms start, and clears the item's startAtTimeMs.
        assertEquals(first.url, fragment.loadedMediaSource?.uri)
        assertEquals("https://ads.test/preroll", fragment.loadedMediaSource?.adTagUri)
        assertEquals(0, fragment.startWindowIndex)
        assertEquals(30_000L, fragment.startPositionMs)
        assertNull(first.startAtTimeMs)

        val listener = fragment.playerListener
        // Only the TXXX frame's value reaches the callback; the TIT2 frame is ignored.
        listener.onMetadata(Metadata(TextInformationFrame("TXXX", "cue", listOf("ad-break")), TextInformationFrame("TIT2", null, listOf("title"))))
        assertEquals(listOf("ad-break"), texts)

        // State 2, buffering, shows the spinner, and state 3, ready, hides it again.
        listener.onPlayerStateChanged(true, 2)
        assertEquals(View.VISIBLE, spinner.visibility)
        listener.onPlayerStateChanged(true, 3)
        assertEquals(View.GONE, spinner.visibility)

        // The first video ends: the next one is announced, then loaded without a preroll.
        listener.onPlayerStateChanged(true, 4)
        idle()
        assertEquals(View.VISIBLE, overlay.visibility)
        // After 4 s of looper time the announcement overlay is gone and item 1 is loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(1, fragment.playlistIndex)
        assertEquals(second.url, fragment.loadedMediaSource?.uri)
        // Only the first load carries the preroll tag.
        assertNull(fragment.loadedMediaSource?.adTagUri)
    }

    @Test
    fun theFullScreenVideoScreenPlaysTheVideosPlaylistAndItsCloseButtonClosesIt() {
        val served = ServedConfig(dir.newFolder("content")).also { servers += it }
        served.serve("""{"platform_support":{"android_min":"1.0.0"}}""")
        // Content for coid 502 whose playlist has a second item without a URL.
        File(dir.root, "content/station/content/502").apply { parentFile.mkdirs() }
            .writeText("""{"type":"video","coid":"502","uuid":"v1","playlist":[{"title":"Storm team update","url":"${first.url}"},{"title":"No stream"}]}""")
        served.pointApiHere()
        val app = RuntimeEnvironment.getApplication()
        // Navigator's start is recorded on the application shadow, and that intent builds the
        // activity.
        Navigator.startFullScreenVideo(app, Video().apply { coid = "502" })
        val controller = Robolectric.buildActivity(FullScreenVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val screen = controller.get()
        val player = screen.playerFragment
        // Waits up to 5 s of wall time for playback to begin.
        waitFor { player.exoPlayer?.isPlaying == true }

        assertEquals(first.url, player.loadedMediaSource?.uri)
        // Only the item with a URL remains, and its contentId comes from the content's uuid.
        assertEquals(listOf("Storm team update" to "v1"), player.currentPlaylist.map { it.title to it.contentId })
        // The controls: pause stops the progress tracking that the ready player started, play resumes it.
        val playPause = screen.findViewById<ImageButton>(R.id.videoPlayerPlayPauseBt)
        assertTrue(player.videoProgressTracker!!.isTracking)
        playPause.performClick()
        assertFalse(player.exoPlayer!!.isPlaying)
        assertFalse(player.videoProgressTracker!!.isTracking)
        // Once paused, the button's description reads Play.
        assertEquals("Play", playPause.contentDescription)
        playPause.performClick()
        assertTrue(player.videoProgressTracker!!.isTracking)
        // A drag to the seek bar's middle seeks there; the completed seek is a discontinuity (reason 1, a seek).
        val seekBar = screen.findViewById<SeekBar>(R.id.videoPlayerSeekBar)
        val logged = mutableListOf<String>()
        // The planted tree captures log messages so the fragment's discontinuity line can be
        // found.
        Timber.plant(object : Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message } })
        assertEquals(60_000, seekBar.max)
        // A tap at the bar's horizontal centre; with a max of 60 000 the target lands near the
        // middle, within the allowed 20 000 to 40 000.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, seekBar.width / 2f, 1f, 0)) }
        idle()
        val target = seekBar.progress
        assertTrue("$target", target in 20_000..40_000 && player.exoPlayer!!.currentPosition >= target)
        assertTrue(logged.toString(), "onPositionDiscontinuity - Reason: 1 - currentItem: 0 of 1" in logged)
        // The tracker shows the position on the seek bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // 10 s of looper time must move the bar at least 10 000 past the seek target.
        waitFor { seekBar.progress >= target + 10_000 }
        assertTrue(seekBar.progress >= target + 10_000)
        // The video plays to its end: the playlist ended, its overlay offers what to watch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.videoPlayerPlaylistOverlay).visibility)
        screen.findViewById<View>(R.id.videoPlayerCloseBt).performClick()
        assertTrue(screen.isFinishing)
        // Stopping and destroying the screen releases both the player and the tracker.
        controller.pause().stop().destroy()
        assertNull(player.exoPlayer)
        assertNull(player.videoProgressTracker)
        // With the player gone, a tap on play/pause does nothing.
        playPause.performClick()
        assertEquals("Pause", playPause.contentDescription)
    }

    /**
     * Gives up silently after 5 s, leaving the callers' assertions to report failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(10) }
    }

    @Test
    fun aTapOnAVideoOfTheEndedPlaylistsOverlayPlaysItAndClosesTheOverlay() {
        // The overlay lists one TextView per playlist item, in playlist order.
        fragment.onPlaylistEnded()
        assertEquals(listOf(first.title, second.title), (0 until overlay.childCount).map { (overlay.getChildAt(it) as TextView).text.toString() })
        // Tapping the second entry selects index 1 and hides the overlay.
        overlay.getChildAt(1).performClick()
        assertEquals(1, fragment.playlistIndex)
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun errorsReloadBehindTheLiveWindowAndOtherwiseShowTheErrorUntilTheDiscontinuityReleases() {
        fragment.initializePlayer()
        idle()
        val listener = fragment.playerListener

        // A behind-live-window error resets the start window and position to -1 and TIME_UNSET and
        // reloads the same source without showing the error view.
        listener.onPlayerError(PlaybackException("behind", null, PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW))
        idle()
        assertEquals(-1, fragment.startWindowIndex)
        assertEquals(C.TIME_UNSET, fragment.startPositionMs)
        assertEquals(first.url, fragment.loadedMediaSource?.uri)
        assertEquals(View.GONE, error.visibility)

        // Any other error shows the error view, releases the player and sets playerErrored.
        listener.onPlayerError(PlaybackException("network", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED))
        assertEquals(View.VISIBLE, error.visibility)
        assertNull(fragment.exoPlayer)
        assertTrue(fragment.playerErrored)
        // A following seek discontinuity then clears the loaded source.
        listener.onPositionDiscontinuity(1)
        assertNull(fragment.loadedMediaSource)
    }

    @Test
    fun aPlaylistsFirstVideoFetchesTheCreamRecommendationsThatTheFeedHolds() {
        val served = ServedConfig(dir.newFolder("content")).also { servers += it }
        served.serve("""{"platform_support":{"android_min":"1.0.0"}}""")
        // The units for coids 11 and 12 have share links and 13 has none; only 11 has an image.
        File(dir.root, "content/station/feed").writeText(
            """{"units":[{"type":"story","media":{"type":"video","coid":"11","share_url":"https://tv.test/11","img":"https://img.test/11.jpg"}},
            {"type":"top_story","story":{"type":"video","coid":"12","share_url":"https://tv.test/12"}},{"type":"story","media":{"type":"video","coid":"13"}}]}"""
        )
        served.pointApiHere()
        // Recommendations served for the first item's content id, including 99, which no feed unit
        // holds.
        File(dir.root, "cream/recommendations/wesh/v1").apply { parentFile.mkdirs() }
            .writeText("""{"data":{"recommendations":[{"coid":"12"},{"coid":"13"},{"coid":"99"},{"coid":"11"}]}}""")

        fragment.initializePlayer()
        idle()
        val deadline = System.currentTimeMillis() + 5_000
        // The loop does not idle the looper, so the list fills without any main-looper help.
        while (fragment.recommendations.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)

        // Only recommendations whose feed unit has a share link are kept, in CREAM's order.
        assertEquals(listOf("12", "11"), fragment.recommendations.map { it.recommendation.coid })
        assertEquals(listOf("https://tv.test/12", "https://tv.test/11"), fragment.recommendations.map { it.shareUrl })
        assertEquals(listOf(null, "https://img.test/11.jpg"), fragment.recommendations.map { it.img })
        // Exactly one request, made for the first video's content id.
        assertEquals("/recommendations/wesh/v1", cream.requests.single().path)
    }
}
