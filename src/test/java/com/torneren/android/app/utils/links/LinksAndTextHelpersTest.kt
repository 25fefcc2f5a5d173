/*
 * Exercises the app's link and text utilities under Robolectric: URL completion, domain matching,
 * turning HTML anchors into clickable spans, deeplink path parsing, ZIP and email checks, and
 * flattening feed sections. It also covers the countdown helper and the delayed deeplink action
 * that asks for location permission. Collaborators are resolved from the global Koin container
 * that the application's start sets up, so each test ends by stopping it.
 */
package com.torneren.android.app.utils.links

import android.Manifest
import android.app.AlertDialog
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.widget.TextView
import com.hearst.magnumapi.network.model.type.SectionStyle
import com.hearst.magnumapi.network.model.unit.FeedUnit
import com.hearst.magnumapi.network.model.unit.MrecUnit
import com.hearst.magnumapi.network.model.unit.SectionUnit
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.application.deeplink.DeeplinkSolverImpl
import com.torneren.android.app.application.permissions.PermissionsActivity
import com.torneren.android.app.utils.CountdownHelper
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.getCoidFromUriLastPath
import com.torneren.android.app.utils.getDeeplinkSegmentByIndex
import com.torneren.android.app.utils.getPathFromDeeplink
import com.torneren.android.app.utils.getURLWithProtocol
import com.torneren.android.app.utils.matchesDomainInList
import com.torneren.android.app.utils.setStringWithHrefs
import com.torneren.android.app.utils.span.ClickableSpanNoUnderline
import com.torneren.android.app.utils.span.GetContentSpan
import com.torneren.android.app.utils.span.URLSpanNoUnderline
import com.torneren.android.app.utils.urlContainsDomain
import com.torneren.android.feature_splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.deeplink.ForegroundDelayAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Link, deeplink and text helpers, and the delayed location-permission deeplink action. */
@RunWith(RobolectricTestRunner::class)
class LinksAndTextHelpersTest {
    /**
     * Koin is global, so a container left running would clash with the next test's application
     * start.
     */
    @After
    fun stopKoinOfThisTest() = stopKoin()

    /**
     * The Robolectric application; its package name becomes the scheme of the deeplink that a
     * content span opens.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun urlWithoutProtocolGetsHttpsAndWww() {
        // A bare host gains both the https scheme and the www prefix.
        assertEquals("https://www.example.com/a", getURLWithProtocol("example.com/a"))
    }

    @Test
    fun protocolAndWwwAreAddedOnlyWhenMissing() {
        // With www already present, only the https scheme is added.
        assertEquals("https://www.example.com", getURLWithProtocol("www.example.com"))
        // An existing scheme, even plain http, is kept as it is, and no www is inserted after it,
        // as the subdomain case on the next line shows too.
        assertEquals("http://example.com", getURLWithProtocol("http://example.com"))
        assertEquals("https://news.example.com", getURLWithProtocol("https://news.example.com"))
        // Empty input stays empty rather than becoming a bare scheme.
        assertEquals("", getURLWithProtocol(""))
    }

    @Test
    fun domainMatchesExactHostOrSubdomainOnly() {
        // Host comparison ignores case and works with or without a scheme, and a subdomain of the
        // given domain counts as a match.
        assertTrue(urlContainsDomain("news.Example.com/story?id=1", "example.com"))
        // A port after the host does not prevent the match.
        assertTrue(urlContainsDomain("https://example.com:8080/x", "EXAMPLE.com"))
        // A host that merely ends with the domain's letters is rejected, so only a dot-separated
        // suffix matches.
        assertFalse(urlContainsDomain("https://notexample.com", "example.com"))
        // The domain must end the host; a host that only begins with it is rejected.
        assertFalse(urlContainsDomain("https://example.com.evil.net", "example.com"))
        // A blank URL and an empty domain both give false rather than matching everything.
        assertFalse(urlContainsDomain(" ", "example.com"))
        assertFalse(urlContainsDomain("https://example.com", ""))
        // The list form is true when any listed domain matches, and false for an empty list.
        assertTrue(matchesDomainInList("https://m.wesh.com", listOf("kcra.com", "wesh.com")))
        assertFalse(matchesDomainInList("https://m.wesh.com", emptyList()))
    }

    @Test
    fun hrefsBecomeContentLinksAndLinksWithoutUnderline() {
        // Created only: a resumed activity would leave Foreground in the foreground for later tests.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val view = TextView(activity)
        // Two relative content links, one with a numeric id and one without, plus one absolute
        // link, with a newline in between.
        val html = "Read <a href=\"content/story/123\">this</a>, <a href=\"content/story/abc\">that</a>\n" +
            "and <a href=\"https://wesh.com\">more</a>"

        // Returns true for non-empty HTML; anchor markup is dropped and only the anchor text stays
        // in the view.
        assertTrue(view.setStringWithHrefs(activity, html, hideUnderlines = false))
        val text = view.text as Spanned
        // The newline in the source is kept in the displayed text.
        assertEquals("Read this, that\nand more", text.toString())
        // Sorted by start offset, so spans[0] is the first linked word and spans[1] the last,
        // whatever order getSpans returns.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // The link whose story id is not numeric gets no span at all, so only two clickables
        // exist.
        assertEquals(listOf("this", "more"), spans.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // Clicking the content span starts an activity whose data is the package name as scheme
        // plus content and the id, so content/story/123 becomes content/123 under that scheme.
        spans[0].onClick(view)
        assertEquals(Uri.parse("${app.packageName}://content/123"), shadowOf(activity).nextStartedActivity.data)
        // An absolute href stays a URLSpan carrying the href unchanged.
        assertEquals("https://wesh.com", (spans[1] as URLSpan).url)

        // The three-argument form hides underlines: both clickables remain, now as the
        // no-underline span types, and neither is a GetContentSpan.
        setStringWithHrefs(activity, html, view)
        val hidden = (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).toList() }
        assertEquals(2, hidden.size)
        assertTrue(hidden.none { it is GetContentSpan })
        assertTrue(hidden.any { it is ClickableSpanNoUnderline } && hidden.any { it is URLSpanNoUnderline })

        // Empty HTML returns false and still clears the view's text.
        assertFalse(setStringWithHrefs(activity, "", view))
        assertEquals("", view.text.toString())
    }

    @Test
    fun deeplinkPathSegmentsAndCoid() {
        // The host counts as the first path segment, so index 0 is native and index 2 is radar.
        val link = Uri.parse("htv://native/weather/radar")
        // The scheme is stripped, and input that has no scheme is returned unchanged.
        assertEquals("native/weather/radar", getPathFromDeeplink("htv://native/weather/radar"))
        assertEquals("native/weather", getPathFromDeeplink("native/weather"))
        assertEquals("native", getDeeplinkSegmentByIndex(link, 0))
        assertEquals("radar", getDeeplinkSegmentByIndex(link, 2))
        // An index past the last segment, or a null Uri, gives an empty string instead of failing.
        assertEquals("", getDeeplinkSegmentByIndex(link, 3))
        assertEquals("", getDeeplinkSegmentByIndex(null, 0))

        // A coid is parsed from the last segment only when a story segment precedes it, so
        // story/123 gives 123.
        assertEquals(123, getCoidFromUriLastPath(Uri.parse("https://wesh.com/story/123")))
        // -1 means no coid: there is no story segment, the last segment is not numeric, or the Uri
        // is null.
        assertEquals(-1, getCoidFromUriLastPath(Uri.parse("https://wesh.com/123")))
        assertEquals(-1, getCoidFromUriLastPath(Uri.parse("https://wesh.com/story/abc")))
        assertEquals(-1, getCoidFromUriLastPath(null))
    }

    @Test
    fun zipAndEmailValidation() {
        // A valid ZIP is five digits, optionally followed by a hyphen and four digits.
        listOf("12345", "12345-6789").forEach { assertTrue(it, DataUtils.isValidZip(it)) }
        // Null, four or six digits, a three-digit extension, a letter and a trailing space all
        // fail, so the whole string must match.
        listOf(null, "1234", "123456", "12345-678", "1234a", "12345 ").forEach { assertFalse("$it", DataUtils.isValidZip(it)) }
        with(DataUtils) {
            // The extension form on a nullable String gives the same answers, with null giving
            // false.
            assertTrue("10001".isZipValid())
            assertFalse(null.isZipValid())
        }
        // Dots and hyphens in the local part, subdomains and upper case are all accepted.
        listOf("a.b-c@news.wesh.com", "ME@X.IO").forEach { assertTrue(it, DataUtils.isEmailValid(it)) }
        // A one-letter or six-letter top-level domain, a missing dot and a space are all rejected.
        listOf("a@b.c", "a@b.museum", "a@b", "a b@c.com").forEach { assertFalse(it, DataUtils.isEmailValid(it)) }

        // Fine location alone is enough for hasLocationPermission to become true.
        assertFalse(DataUtils.hasLocationPermission(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(DataUtils.hasLocationPermission(app))
    }

    @Test
    fun sectionsAreFlattenedWithTheirStyle() {
        // Destructuring yields four distinct units, the third of them an MREC.
        val (x, y, mrec, z) = listOf(FeedUnit(), FeedUnit(), MrecUnit(), FeedUnit())
        val dark = SectionUnit(listOf(x, y, mrec, z)).apply { style = SectionStyle.dark }
        val empty = SectionUnit(emptyList())
        val banner = SectionUnit().apply { style = SectionStyle.severe_banner }
        val (first, last) = FeedUnit() to FeedUnit()

        // Each styled section is kept in place and followed by its children; the empty default
        // section disappears, and the severe banner section stays as a single entry.
        assertEquals(listOf(first, dark, x, y, mrec, z, banner, last), DataUtils.flattenSections(listOf(first, dark, empty, banner, last)))
        // The children take on their section's style.
        assertTrue(listOf(x, y, mrec, z).all { it.style == SectionStyle.dark })
        // suppressSpace is expected as true, false, true, false by position in the section, the
        // MREC included.
        assertEquals(listOf(true, false, true, false), listOf(x, y, mrec, z).map { it.suppressSpace })
    }

    @Test
    fun countdownCountsDownFromRepetitionsOrUpUntilStopped() {
        // The callback may run off the test thread, so the list is synchronized and completion is
        // signalled with a latch.
        val down = Collections.synchronizedList(mutableListOf<Int>())
        val lastDown = CountDownLatch(1)
        // With 3 repetitions the helper emits 3, 2 and 1, and then stops on its own.
        CountdownHelper(3, 5) { down += it; if (it == 1) lastDown.countDown() }.start()
        assertTrue(lastDown.await(5, TimeUnit.SECONDS))
        // A short pause lets any extra tick after 1 arrive, so the equality check below would
        // catch it.
        Thread.sleep(50)
        assertEquals(listOf(3, 2, 1), down)

        val up = Collections.synchronizedList(mutableListOf<Int>())
        var stopped = CountDownLatch(1)
        lateinit var helper: CountdownHelper
        // With null repetitions it counts up from 0 until stopped, and this callback stops it at
        // 2; lateinit lets the lambda reach the helper it is passed to.
        helper = CountdownHelper(null, 5) { up += it; if (it == 2) { helper.stop(); stopped.countDown() } }
        helper.start()
        assertTrue(stopped.await(5, TimeUnit.SECONDS))
        // A new latch for the second run, since a CountDownLatch cannot be reset.
        stopped = CountDownLatch(1)
        helper.start() // starts over from 0
        assertTrue(stopped.await(5, TimeUnit.SECONDS))
        Thread.sleep(50)
        // The restart begins again from 0, and stopping inside the callback means no 3 is ever
        // emitted.
        assertEquals(listOf(0, 1, 2, 0, 1, 2), up)
        assertFalse(helper.isStarted)

        val none = mutableListOf<Int>()
        // Zero repetitions emit nothing, and calling stop before any start throws nothing.
        CountdownHelper(0, 5) { none += it }.apply { stop(); start() }
        Thread.sleep(50)
        assertEquals(emptyList<Int>(), none)
    }

    @Test
    fun locationPermissionDeeplinkActsOnlyWithTheAppInForeground() {
        // ForegroundDelayAction takes the concrete solver from Koin, hence the cast.
        val solver = KoinPlatform.getKoin().get<DeeplinkSolver>() as DeeplinkSolverImpl
        fun runAction() {
            // The action runs on Main with request code 7 and true; 600 ms of main looper time
            // lets its delay elapse, so the job is complete when the assertion runs.
            val job = CoroutineScope(Dispatchers.Main).launch { ForegroundDelayAction(solver, 7, true) }
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            assertTrue(job.isCompleted)
        }
        // setup() resumes the splash screen, putting the app in the foreground for the action.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val activity = controller.get()

        runAction()
        // Without permission, the action starts PermissionsActivity for a result with code 7 and
        // the background-permission extra set to true.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PermissionsActivity::class.java.name, asked.intent.component?.className)
        assertEquals(7, asked.requestCode)
        assertTrue(asked.intent.getBooleanExtra(AppConstants.BUNDLE_ARG_NEED_BG_PERMISSION, false))

        // Once fine location is granted, the action shows an alert dialog and starts no activity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        runAction()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // Reset so that the earlier dialog cannot satisfy the final null check.
        ShadowDialog.reset()
        // Pausing and idling past the 500 ms grace moves the app to the background, where the
        // action shows nothing.
        controller.pause()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        runAction()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
