/*
 * Runs the article detail screen under Robolectric from start to finish. Each test writes the
 * article JSON, and for the map test the eligibility and items replies, into a temporary folder.
 * It then starts the screen with the intent the Navigator produces and polls the main looper until
 * the expected rows appear. Assertions read views by id, the fragment manager, started intents,
 * the last analytics event and the "Ads" log tag. The @After method tears the shared fields down
 * and puts the map service's global base URL back, so no later test is left pointing at a closed
 * port.
 */
package com.torneren.android.feature_article_details.ui

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.torneren.android.app.R
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.hearst.magnumapi.server.LocalJsonServer
import com.hearst.utilitymap.data.UtilityMapService
import com.torneren.android.app.StartedScreens
import com.torneren.android.app.activity.UtilityMapActivity
import com.torneren.android.app.customview.map.HTVMapView
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import java.io.File
import java.util.concurrent.TimeUnit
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Jobs 16 (header with the near-me map; embedded media, related, listicle and product gallery rows) and 20 (header ad, its GAM request, the ad view cache): the article screen opened by the Navigator's intent, its content served locally. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {
    /**
     * The temporary folder is the root of everything served: ServedConfig and the LocalJsonServer
     * both take dir.root, so files written under it are what the screen and the map requests
     * receive.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Lazy so it is built only after the rule has created the folder; reading dir.root in a plain
     * field initializer would throw, because the rule has not run yet.
     */
    private val served by lazy { ServedConfig(dir.root) }
    private val screens = StartedScreens()

    /** The utility map service's stand-in server: it answers the Vicini eligibility and map items requests (404 unless served). */
    private val vicini by lazy { LocalJsonServer(dir.root) }
    /**
     * Read when the test class is constructed, before open() overwrites the global base URL with
     * the local server's port, so teardown can restore it.
     */
    private val defaultViciniUrl = UtilityMapService.baseUrl

    @After
    fun stopKoinOfThisTest() {
        // Screens close first, while Koin is still running, because closing the article screen is
        // what leads to the history write the history test waits for.
        screens.close()
        served.close()
        // Clears the global Koin context so the next test's app start can start Koin again;
        // KoinPlatform.getKoin() calls in these tests depend on the context the app start created.
        stopKoin()
        UtilityMapService.baseUrl = defaultViciniUrl
        vicini.close()
    }

    /**
     * Writes the article for coid under station/content/<coid>. The more text goes after meta
     * inside the top-level object, and the meta text goes inside the meta object, so each must
     * begin with a comma. For example, more = ,"children":[...] gives
     * {...,"meta":{"ad_dfp_tagV2":"news/weather"},"children":[...]}. The ad_dfp_tagV2 value is the
     * ad unit named in the log line that the GAM request test expects.
     */
    private fun serveArticle(coid: Int, type: String = "article", more: String = "", meta: String = "") = File(dir.root, "station/content/$coid").apply { parentFile.mkdirs() }
        .writeText("""{"type":"$type","coid":"$coid","title":"Storm on the coast","share_url":"https://news.example/$coid","meta":{"ad_dfp_tagV2":"news/weather"$meta}$more}""")

    /**
     * Order matters: the config and the map base URL are set before Navigator builds the intent.
     * The intent the Navigator started is then taken back from the shadow application and handed
     * to screens.start, so the screen gets exactly the extras the Navigator put on it.
     */
    private fun open(coid: Int): ArticleDetailActivity {
        served.serve("""{"default_zipcode":"10001"}""")
        served.pointApiHere()
        // The path has to end in /vicini/, because the map test checks that the first request path
        // is /vicini/eligibility.
        UtilityMapService.baseUrl = "http://127.0.0.1:${vicini.port}/vicini/"
        val app = RuntimeEnvironment.getApplication()
        Navigator.startArticleDetailActivity(app, coid)
        return screens.start(ArticleDetailActivity::class.java, shadowOf(app).nextStartedActivity)
    }

    /**
     * Polls condition for up to 5 s. Between checks it runs the main looper's due tasks and sleeps
     * 10 ms, so work on other threads can post its results. When the deadline passes, check throws
     * IllegalStateException with the message "timed out waiting for <what>".
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // idle runs only tasks that are due now; delayed posts still need the clock moved with
            // ShadowLooper.idleMainLooper and a duration, as in headerAd.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Null until the list's first child exists and holds the title view, which lets it serve as a
     * waitFor condition; child 0 is the header row in every test here.
     */
    private fun ArticleDetailActivity.headerTitle(): String? =
        findViewById<LinearLayout>(R.id.articleList).getChildAt(0)?.findViewById<TextView>(R.id.articleHeaderTitle)?.text?.toString()

    /**
     * getChildAt returns null for an index with no child, and the non-null return type then fails
     * the call, so tests wait on childCount before they use higher positions.
     */
    private fun ArticleDetailActivity.row(position: Int): View = findViewById<LinearLayout>(R.id.articleList).getChildAt(position)

    /** The header's GAM ad view, once the header has stayed in view and the ad loaded. */
    private fun ArticleDetailActivity.headerAd(): AdManagerAdView {
        // Moves the main looper's clock 300 ms so the header counts as having stayed in view;
        // before this the ad container is still GONE.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val container = row(0).findViewById<ViewGroup>(R.id.articleHeaderAdContainer)
        // The container holding exactly one child means the ad view has been added.
        waitFor("the ad view") { container.childCount == 1 }
        return container.getChildAt(0) as AdManagerAdView
    }

    /**
     * loggedEvents is destructured into an event name and its params Bundle; last() throws when
     * nothing has been logged.
     */
    private fun lastEvent() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.last()

    @Test
    fun firstContentIsLoadedAndShown() {
        serveArticle(42)
        val activity = open(42)
        waitFor("the header") { activity.headerTitle() != null }
        assertEquals("Storm on the coast", activity.headerTitle())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.articleErrorView).visibility)
        // The map stays GONE because no eligibility reply is served here, so the local server
        // answers 404.
        assertEquals(View.GONE, activity.row(0).findViewById<View>(R.id.articleHeaderNearMeMap).visibility)
    }

    @Test
    fun theErrorViewRetriesAFailedLoad() {
        // Nothing is served for 43 before open, so the first load fails and the error view shows.
        val activity = open(43)
        val error = activity.findViewById<View>(R.id.articleErrorView)
        waitFor("the error view") { error.visibility == View.VISIBLE }
        // The article is written only after the failure, so the header can appear only through the
        // reload the click on the error view starts.
        serveArticle(43)
        error.performClick()
        waitFor("the header") { activity.headerTitle() != null }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun theSavedHeaderGoesIntoTheHistoryWhenTheScreenCloses() {
        serveArticle(44)
        val activity = open(44)
        waitFor("the header") { activity.headerTitle() != null }
        screens.close()
        val repository = KoinPlatform.getKoin().get<ArticlesViewedRepository>()
        // The history write may not be finished when close returns, so the test polls for it.
        waitFor("the history") { repository.getViewHistory().isNotEmpty() }
        assertEquals(listOf(44), repository.getViewHistory().map { it.coid })
    }

    @Test
    fun theHeaderAdIsPlacedOnceTheHeaderStaysInView() {
        serveArticle(45)
        val activity = open(45)
        waitFor("the header") { activity.headerTitle() != null }
        val row = activity.findViewById<LinearLayout>(R.id.articleList).getChildAt(0)
        // Still GONE right after the header appears: the ad waits until the header has stayed in
        // view.
        assertEquals(View.GONE, row.findViewById<View>(R.id.articleHeaderAdContainer).visibility)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        waitFor("the ad") { row.findViewById<View>(R.id.articleHeaderAdContainer).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.articleHeaderAdLabel).visibility)
    }

    @Test
    fun anArticleWithNoAdUnitShowsNoAdSlot() {
        // The meta object has no ad_dfp_tagV2, so even after the 300 ms the slot and its label
        // stay GONE.
        File(dir.root, "station/content/57").apply { parentFile.mkdirs() }.writeText("""{"type":"article","coid":"57","title":"Calm seas","meta":{}}""")
        val activity = open(57)
        waitFor("the header") { activity.headerTitle() != null }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, activity.row(0).findViewById<View>(R.id.articleHeaderAdContainer).visibility)
        assertEquals(View.GONE, activity.row(0).findViewById<View>(R.id.articleHeaderAdLabel).visibility)
    }

    @Test
    fun theHeaderAdsGamRequestIsTargetedAtThePage() {
        // The meta adds url and sourceSite; url becomes the request's content URL and sourceSite
        // the "site" targeting value.
        serveArticle(54, meta = ""","url":"https://news.example/weather/54","sourceSite":"news.example"""")
        val activity = open(54)
        waitFor("the header") { activity.headerTitle() != null }
        val request = activity.headerAd().request!!
        assertEquals("https://news.example/weather/54", request.contentUrl)
        // The coid is targeted as the string "54", next to the site.
        assertEquals(mapOf("coid" to "54", "site" to "news.example"), request.customTargeting)
        // The log line carries the ad unit from ad_dfp_tagV2 and the 320x50 size.
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "Loading news/weather [320x50]" })
    }

    @Test
    fun theNextArticleReusesTheKeptHeaderAdView() {
        serveArticle(55)
        serveArticle(56)
        // Both screens stay open until @After, so the second screen is built while the first still
        // holds the ad view.
        val first = open(55)
        waitFor("the header") { first.headerTitle() != null }
        val adView = first.headerAd()
        val second = open(56)
        waitFor("the header") { second.headerTitle() != null }
        // Identity, not equality: the very same view moves to the second header, and the first
        // screen's container is left empty.
        assertTrue(adView === second.headerAd())
        assertEquals(0, first.row(0).findViewById<ViewGroup>(R.id.articleHeaderAdContainer).childCount)
    }

    @Test
    fun aGalleryHeaderClickOpensTheGalleryBrowser() {
        serveArticle(46, type = "gallery")
        val activity = open(46)
        waitFor("the header") { activity.headerTitle() != null }
        activity.findViewById<LinearLayout>(R.id.articleList).getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The class is checked by its name string, as the gallery activity is not referenced from
        // this test.
        assertEquals("com.torneren.android.feature_gallery.ui.BrowseGalleryActivity", started.component?.className)
        // The coid arrives as an Int extra although the JSON carries it as the string "46".
        assertEquals(46, started.getIntExtra(Navigator.EXTRA_COID, 0))
    }

    @Test
    fun aShownVideoHeaderAutoplaysWhileStillInView() {
        // The autoplay setting is stored through Koin before the screen opens, so the header reads
        // it when it is shown.
        KoinPlatform.getKoin().get<SetAutoplayVideos>()(true)
        serveArticle(47, type = "video")
        val activity = open(47)
        waitFor("the header") { activity.headerTitle() != null }
        val player = { activity.supportFragmentManager.findFragmentByTag("videoFragment") as VideoFragment? }
        // No player fragment yet right after the header appears: autoplay waits until the header
        // has stayed in view for the 500 ms moved below.
        assertEquals(null, player())
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        waitFor("the video") { player()?.playing != null }
        assertEquals(47, player()?.playing?.coid)
    }

    @Test
    fun aVideoHeaderClickPlaysItsVideoWithAutoplayOffInPlaceOfTheOneBefore() {
        KoinPlatform.getKoin().get<SetAutoplayVideos>()(false)
        val stream = "https://video.test/48.m3u8"
        // ShadowMediaPlayer needs media info registered for the stream URL before it can prepare
        // it; 30_000 is the duration in ms and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), ShadowMediaPlayer.MediaInfo(30_000, 0))
        // The playlist's second entry has no url, which the playlist assertion below relies on.
        serveArticle(48, type = "video", more = ""","playlist":[{"title":"Surf report","url":"$stream"},{"title":"No stream"}]""")
        val activity = open(48)
        waitFor("the header") { activity.headerTitle() != null }
        val header = activity.row(0)
        header.performClick()
        val videos = activity.supportFragmentManager.findFragmentByTag("videoFragment") as VideoFragment
        val first = videos.player!!
        waitFor("the stream") { first.exoPlayer?.isPlaying == true }
        assertEquals(stream, first.loadedMediaSource?.uri)
        // The stream without a URL is left out.
        assertEquals(listOf("Surf report"), first.currentPlaylist.map { it.title })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.videoPlayer).visibility)

        // Paused, then played again by a tap on the header: the button offers the pause once more.
        val playPause = activity.findViewById<ImageButton>(R.id.videoPlayerPlayPauseBt)
        playPause.performClick()
        // After the pause the button's content description offers "Play".
        assertEquals("Play", playPause.contentDescription)
        header.performClick()
        // The second header click leaves the old player's exoPlayer null and puts a new player in
        // its place, as the identity check below confirms.
        assertEquals(null, first.exoPlayer)
        waitFor("the stream again") { videos.player!!.exoPlayer?.isPlaying == true }
        assertTrue(videos.player !== first)
        assertEquals("Pause", playPause.contentDescription)
    }

    @Test
    fun anEligibleUsersNearMeMapTapIsReportedAndOpensTheUtilityMap() {
        // An eligible reply for the first request the screen makes to the local server.
        File(dir.root, "vicini/eligibility").apply { parentFile.mkdirs() }.writeText("""{"data":{"eligible":true}}""")
        // The location is pushed into the Koin helper before the screen opens, so the eligibility
        // request can carry latitude 41.88 and longitude -87.63.
        KoinPlatform.getKoin().get<FusedLocationApiHelper>().onNewLocationData(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.88
            longitude = -87.63
        })
        // The article's utility map items: the one without a position is left out.
        File(dir.root, "vicini/query-handler").writeText("""{"data":{"items":[
            {"id":3,"title":"Shelter","latitude":41.87,"longitude":-87.62,"category":{"name":"Shelters","icon":"shelter"}},
            {"id":4,"title":"Nowhere","category":{"name":"Shelters","icon":"shelter"}}]}}""")
        serveArticle(49)
        val activity = open(49)
        waitFor("the header") { activity.headerTitle() != null }
        val asked = vicini.requests.first()
        assertEquals("/vicini/eligibility", asked.path)
        // The query is passed as the failure message, so a mismatch shows the whole query.
        assertTrue(asked.query, listOf("station=wesh", "latitude=41.88", "longitude=-87.63").all { it in asked.query!! })
        val map = activity.row(0).findViewById<HTVMapView>(R.id.articleHeaderNearMeMap)
        assertEquals(View.VISIBLE, map.visibility)
        waitFor("the markers") { map.googleMap?.drawnMarkers?.isNotEmpty() == true }
        // Only Shelter is drawn; Nowhere has no latitude or longitude.
        assertEquals(listOf("Shelter"), map.googleMap!!.drawnMarkers.map { it.title })
        // The items request is the last one made, and its category is the article's coid, 49.
        assertTrue(vicini.requests.last().query!!.contains("category=49"))
        map.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UtilityMapActivity::class.java.name, started.component?.className)
        // Here the coid travels as the string "49", unlike the Int coid extras of the other
        // screens.
        assertEquals("49", started.getStringExtra(UtilityMapActivity.EXTRA_ID))
        val (name, params) = lastEvent()
        assertEquals("nearme_map_return", name)
        // The event carries media_type "ARTICLE" for a tap made from the article screen.
        assertEquals("ARTICLE", params!!.getString("media_type"))
    }

    @Test
    fun anEmbeddedGalleryOpensTheGalleryBrowserAndAVideoTheFullScreenPlayer() {
        serveArticle(50, more = ""","children":[{"type":"gallery","coid":"501","title":"Flood photos"},{"type":"video","coid":"502"}]""")
        val activity = open(50)
        // Three rows: the header plus one row for each of the two children.
        waitFor("the rows") { activity.findViewById<LinearLayout>(R.id.articleList).childCount == 3 }
        // The embedded gallery row is a TextView showing the child's title.
        assertEquals("Flood photos", (activity.row(1) as TextView).text.toString())
        activity.row(1).performClick()
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals("com.torneren.android.feature_gallery.ui.BrowseGalleryActivity", gallery.component?.className)
        assertEquals(501, gallery.getIntExtra(Navigator.EXTRA_COID, 0))
        activity.row(2).performClick()
        val video = shadowOf(activity).nextStartedActivity
        // The video child opens the full-screen player, not the gallery browser.
        assertEquals("com.torneren.android.app.videoplayer.FullScreenVideoActivity", video.component?.className)
        assertEquals(502, video.getIntExtra(Navigator.EXTRA_COID, 0))
    }

    @Test
    fun aRelatedEmbedTapIsReportedAndOpensItsDetail() {
        serveArticle(51, more = ""","children":[{"type":"article","coid":"511"}]""")
        val activity = open(51)
        // Two rows: the header and the related article.
        waitFor("the rows") { activity.findViewById<LinearLayout>(R.id.articleList).childCount == 2 }
        activity.row(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, started.component?.className)
        assertEquals(511, started.getIntExtra(Navigator.EXTRA_COID, 0))
        val (name, params) = lastEvent()
        assertEquals("article_open", name)
        // The tapped child's coid is reported as the string "511".
        assertEquals("511", params!!.getString("content_id"))
    }

    @Test
    fun aListicleShopNowClickOpensItsLinkInTheBrowser() {
        // Coids 49 and 50 repeat across tests; each test gets its own temporary folder, so files
        // served earlier do not carry over.
        serveArticle(49, more = ""","listicle":[{"shop_now_link":"https://shop.example/boots"}]""")
        val activity = open(49)
        waitFor("the listicle row") { activity.findViewById<LinearLayout>(R.id.articleList).childCount == 2 }
        activity.row(1).findViewById<View>(R.id.listicleShopNow).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://shop.example/boots", started.dataString)
    }

    @Test
    fun aProductGalleryProductClickOpensItsShopPage() {
        serveArticle(50, more = ""","products":[{"title":"Umbrella","url":"https://shop.example/umbrella"},{"title":"Boots","url":"https://shop.example/boots"}]""")
        val activity = open(50)
        waitFor("the product gallery row") { activity.findViewById<LinearLayout>(R.id.articleList).childCount == 2 }
        // The product gallery row is a ViewGroup whose child 1 holds the second product, Boots.
        val product = (activity.row(1) as ViewGroup).getChildAt(1) as TextView
        assertEquals("Boots", product.text.toString())
        product.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://shop.example/boots", started.dataString)
    }
}
