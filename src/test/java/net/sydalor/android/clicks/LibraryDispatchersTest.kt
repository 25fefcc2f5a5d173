/*
 * Robolectric tests that drive the project's dispatcher classes directly. Each dispatcher is built
 * around a target object, in most cases with an integer that picks which branch runs. The test
 * calls the method a library would call (onAdError, onAnimationUpdate, onTouch, run, then,
 * onComplete, invoke) and asserts the state that branch leaves on the target. The same integer
 * selects different behaviour in different dispatcher classes, so every index is read together
 * with its class and target type. The tests share no state apart from the application context, and
 * Koin is stopped after each one.
 */
package net.sydalor.android.clicks

import android.os.Looper
import androidx.customview.widget.ViewDragHelper
import com.braze.ui.banners.BannerView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import com.pushly.android.PushSDK
import net.sydalor.android.callbacks.Callbacks
import net.sydalor.android.dispatch9.TaskDispatcher
import net.sydalor.android.handler.MessageHandler
import net.sydalor.android.handler.TaskRunner
import net.sydalor.android.items.ItemHolder
import net.sydalor.android.player.PreparedListener
import net.sydalor.android.session.SessionController
import net.sydalor.android.session.SessionEvent
import net.sydalor.android.sheet.SheetStateCallback
import net.sydalor.android.slider.SliderView
import net.sydalor.android.views.ViewHolder
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import com.braze.managers.g0
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.torneren.android.app.feed.views.utilitymap.UtilityMapLayoutManager
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import java.util.concurrent.TimeUnit
import net.sydalor.android.adapters.CallbackAdapter
import net.sydalor.android.messaging.IntentHandler
import net.sydalor.android.messaging.TaskResultHolder
import net.sydalor.android.subscriptions.SubscriptionRegistry
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.s
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.pubmatic.sdk.crashanalytics.DispatchRunnable
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics
import com.torneren.android.app.databinding.ItemFeedWebViewBinding
import com.torneren.android.app.feed.views.webview.FeedWebViewHolder
import io.reactivex.disposables.Disposables
import io.reactivex.internal.subscriptions.BooleanSubscription
import io.reactivex.observers.TestObserver
import io.reactivex.subscribers.TestSubscriber
import java.io.IOException
import java.util.concurrent.Executor
import net.sydalor.android.d1.m
import net.sydalor.android.dispatch5.ProxyDispatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.util.AsyncExecutor
import org.greenrobot.eventbus.util.ThrowableFailureEvent
import org.robolectric.Shadows.shadowOf
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.view.DragStartHelper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.device.ads.DTBAdMRAIDController
import com.amazon.device.ads.DTBAdMRAIDExpandedController
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.FadeThroughDrawable
import com.google.android.material.progressindicator.DeterminateDrawable
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.google.android.material.search.g
import com.google.android.material.tooltip.TooltipDrawable
import android.graphics.RectF
import android.location.Location
import androidx.cardview.widget.CardView
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import io.reactivex.internal.functions.d_2
import net.sydalor.android.card.CardViewHolder
import net.sydalor.android.cardview.RoundedCardDrawable
import net.sydalor.android.datetime.ParsedTemporal
import net.sydalor.android.tasks2.PlayTaskHelper
import org.threeten.bp.LocalTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoField
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import net.sydalor.android.dispatch8.AdErrorDispatcher
import net.sydalor.android.dispatch8.AdEventDispatcher
import net.sydalor.android.dispatch8.AdsLoadedDispatcher
import net.sydalor.android.dispatch8.RunnableDispatcher
import net.sydalor.android.executors.ExecutorWrapper
import net.sydalor.android.fading.FadeController
import net.sydalor.android.labels.TooltipLabelView
import net.sydalor.android.tasks.MultiCallable
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injector.NtvLandingPageInjector
import net.sydalor.sdk.injector.NtvStandardDisplayAdInjector
import net.sydalor.sdk.video.VastVideoPlayer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.AdEventAction
import player.ViewHolderAction

/** Job 35: IMA, Rx, animation and touch dispatchers, run as their libraries call them. */
@RunWith(RobolectricTestRunner::class)
class LibraryDispatchersTest {
    /**
     * Robolectric's application instance. It serves as the Context for every view, drawable and
     * activity the tests build.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Stops any Koin context still running after a test, so it does not carry into the next test.
     */
    @After
    fun stopKoinOfThisTest() = stopKoin()

    /**
     * Builds a single-pointer MotionEvent at (0,0) with equal down and event times. The time
     * defaults to the current uptime; callers that need a gap between down and up pass explicit
     * times.
     */
    private fun touch(action: Int, time: Long = SystemClock.uptimeMillis()) = MotionEvent.obtain(time, time, action, 0f, 0f, 0)

    @Test
    fun imaErrorEventAndLoadedDispatchersReachThePlayer() {
        // AdEventAction collects what its dispatchers deliver. Error indices 0 and 1 both append
        // to errors, so after the two calls the list holds the same error twice.
        val action = AdEventAction()
        val error = AdErrorEvent(AdError("no fill"))
        val event = AdEvent()
        val manager = AdsManager()
        AdErrorDispatcher(action, 0).onAdError(error)
        AdErrorDispatcher(action, 1).onAdError(error)
        AdEventDispatcher(action, 0).onAdEvent(event)
        AdsLoadedDispatcher(action, 0).onAdsManagerLoaded(AdsManagerLoadedEvent(manager))
        assertEquals(listOf(error, error), action.errors)
        assertEquals(listOf(event), action.events)
        assertSame(manager, action.adsManager)

        val adData = NtvAdData()
        // With index 1, the loaded dispatcher hands the manager to a VastVideoPlayer instead. The
        // player then registers its own listeners on the manager; single() below fails unless
        // there is exactly one of each kind.
        val player = VastVideoPlayer(adData)
        AdsLoadedDispatcher(player, 1).onAdsManagerLoaded(AdsManagerLoadedEvent(manager))
        assertSame(manager, player.adsManager)
        manager.adEventListeners.single().onAdEvent(event)
        assertEquals(listOf(event), player.handledEvents)
        // An ad error reaching the player's listener is expected to destroy the manager and mark
        // the ad data invalid.
        manager.adErrorListeners.single().onAdError(error)
        assertTrue(manager.isDestroyed)
        assertFalse(adData.isValid)

        val holderAction = ViewHolderAction()
        // RunnableDispatcher carries a float to its target. Indices 0 and 1 pick the target type,
        // and each target ends up holding the value it was given.
        RunnableDispatcher(holderAction, 0.75f, 0).run()
        val injector = NtvLandingPageInjector()
        RunnableDispatcher(injector, 0.25f, 1).run()
        assertEquals(0.75f, holderAction.value)
        assertEquals(0.25f, injector.value)
    }

    @Test
    fun rxSchedulerSubmitsTheWrappedTask() {
        val errors = mutableListOf<Throwable>()
        // ExecutorWrapper around a single worker thread. The executor is shut down at the end of
        // the test so its thread does not outlive the test.
        val scheduler = ExecutorWrapper(Executors.newSingleThreadExecutor())
        // call() returns the Future of the submitted task, and get() blocks until the Callable's
        // result is available.
        val done = MultiCallable(scheduler, Callable { "ran" }, 1, d_2 { errors += it }).call() as Future<*>
        assertEquals("ran", done.get())
        // The Callable throws, so get() rethrows; runCatching swallows that. The handler passed
        // last must have received exactly one error, carrying the message boom.
        val failed = MultiCallable(scheduler, Callable { throw IllegalStateException("boom") }, 1, d_2 { errors += it }).call() as Future<*>
        runCatching { failed.get() }
        assertEquals("boom", errors.single().message)
        scheduler.executor.shutdown()
    }

    @Test
    fun animationUpdatesReachTheirViewsAndDrawables() {
        // Builds a linear 0-to-1 float animator at the given fraction without starting it, so its
        // animated value equals the fraction.
        fun at(fraction: Float) = ValueAnimator.ofFloat(0f, 1f).apply { interpolator = LinearInterpolator(); setCurrentFraction(fraction) }
        val half = at(0.5f)

        // Each target type gets its own index from 0 to 11. All assertions come after the last
        // update call and check every target's resulting state.
        val icon = IconToggleDelegate(View(context))
        AnimationUpdateDispatcher(icon, 0).onAnimationUpdate(half)
        val level = ColorDrawable()
        // The int animator uses the default accelerate-decelerate curve, which also maps 0.5 to
        // 0.5. Halfway from 0 to 10000 is therefore 5000, and index 1 writes it as the drawable
        // level.
        AnimationUpdateDispatcher(level, 1).onAnimationUpdate(ValueAnimator.ofInt(0, 10000).apply { setCurrentFraction(0.5f) })
        val timeBar = DefaultTimeBar(context)
        AnimationUpdateDispatcher(timeBar, 2).onAnimationUpdate(half)
        val corners = ClippableRoundedCornerLayout(context)
        // The evaluator interpolates each of the eight radii separately from 0 to 8. At fraction
        // 0.5 under the default curve, every corner is 0 + 0.5 × 8 = 4, as asserted below.
        val radii = ValueAnimator.ofObject(TypeEvaluator<FloatArray> { f, a, b -> FloatArray(8) { a[it] + f * (b[it] - a[it]) } }, FloatArray(8), FloatArray(8) { 8f })
        AnimationUpdateDispatcher(corners, 3).onAnimationUpdate(radii.apply { setCurrentFraction(0.5f) })
        val drawer = DrawerLayout(context)
        AnimationUpdateDispatcher(drawer, 4).onAnimationUpdate(half)
        val progress = DeterminateDrawable(at(0.25f), LinearInterpolator())
        AnimationUpdateDispatcher(progress, 5).onAnimationUpdate(half)
        val arrow = DrawerArrowDrawable(context)
        AnimationUpdateDispatcher(arrow, 6).onAnimationUpdate(half)
        val fade = FadeThroughDrawable(ColorDrawable(), ColorDrawable())
        AnimationUpdateDispatcher(fade, 7).onAnimationUpdate(half)
        val search = g(View(context), SearchBar(context))
        // This target is updated at fraction 0.25, not half. The two alphas asserted for it are
        // 0.25 and 0.75, the fraction and one minus it.
        AnimationUpdateDispatcher(search, 8).onAnimationUpdate(at(0.25f))
        val button = ImageButton(context)
        AnimationUpdateDispatcher(button, 9).onAnimationUpdate(half)
        val labels = TooltipLabelView(context, listOf(TooltipDrawable(), TooltipDrawable()))
        AnimationUpdateDispatcher(labels, 10).onAnimationUpdate(half)
        // At half progress the overlay alpha is expected to be 127. That matches 255 × 0.5 = 127.5
        // with the fraction dropped, and fadeProgress holds 0.5.
        val fader = FadeController(android.graphics.drawable.GradientDrawable())
        AnimationUpdateDispatcher(fader, 11).onAnimationUpdate(half)

        assertEquals(0.5f, icon.iconView.alpha)
        assertEquals(5000, level.level)
        assertEquals(0.5f, timeBar.G)
        assertArrayEquals(FloatArray(8) { 4f }, corners.cornerRadii, 0f)
        assertEquals(0x4D000000, drawer.scrimColor)
        assertEquals(0.25f, progress.r.e)
        assertEquals(0.5f, arrow.progress)
        assertEquals(0.5f, fade.progress)
        assertEquals(0.25f, search.j.alpha)
        assertEquals(0.75f, search.p.textView.alpha)
        assertEquals(0.5f, button.alpha)
        assertEquals(listOf(0.5f, 0.5f), labels.labels.map { it.revealFraction })
        assertEquals(127, fader.overlay.alpha)
        assertEquals(0.5f, fader.fadeProgress)
    }

    @Test
    fun touchDispatchersHandleTheirAdsIconsAndSearch() {
        val icon = IconToggleDelegate(View(context))
        // An ACTION_UP on the icon view toggles it to selected. The second, immediate tap below
        // must leave it selected rather than toggle it back.
        TouchDispatcher(icon, 0).onTouch(icon.iconView, touch(MotionEvent.ACTION_UP))
        assertTrue(icon.iconView.isSelected)
        // A second tap right after the first is swallowed.
        TouchDispatcher(icon, 0).onTouch(icon.iconView, touch(MotionEvent.ACTION_UP))
        assertTrue(icon.iconView.isSelected)

        // The interstitial activity is created but not started. A move is not consumed and returns
        // false, while a down is consumed and finishes the activity.
        val interstitial = Robolectric.buildActivity(ApsInterstitialActivity::class.java).create().get()
        assertFalse(TouchDispatcher(interstitial, 1).onTouch(View(context), touch(MotionEvent.ACTION_MOVE)))
        assertTrue(TouchDispatcher(interstitial, 1).onTouch(View(context), touch(MotionEvent.ACTION_DOWN)))
        assertTrue(interstitial.isFinishing)

        val adView = ApsAdViewImpl(context)
        // The down at uptime 1000 returns false. The up 100 ms later, at 1100, marks the ad view
        // as clicked.
        assertFalse(TouchDispatcher(adView, 2).onTouch(adView, touch(MotionEvent.ACTION_DOWN, 1000)))
        TouchDispatcher(adView, 2).onTouch(adView, touch(MotionEvent.ACTION_UP, 1100))
        assertTrue(adView.isAdClicked)

        // The close view and later the expanded web view are both added to this frame. That way
        // the test can check that a down removes each one from its parent.
        val frame = FrameLayout(context)
        val close = View(context).also(frame::addView)
        // A down on the close view is consumed and detaches it from the frame. The assertions also
        // expect c to be null afterwards.
        val mraid = DTBAdMRAIDController(WebView(context)).apply { c = close }
        assertTrue(TouchDispatcher(mraid, 3).onTouch(close, touch(MotionEvent.ACTION_DOWN)))
        assertNull(close.parent)
        assertNull(mraid.c)

        val expandedView = WebView(context).also(frame::addView)
        assertTrue(TouchDispatcher(DTBAdMRAIDExpandedController(expandedView), 4).onTouch(expandedView, touch(MotionEvent.ACTION_DOWN)))
        assertNull(expandedView.parent)

        val display = NtvStandardDisplayAdInjector()
        val displayView = View(context)
        // For the display injector, an ACTION_UP is not consumed (false), yet the touched view is
        // recorded as clickedView.
        assertFalse(TouchDispatcher(display, 5).onTouch(displayView, touch(MotionEvent.ACTION_UP)))
        assertSame(displayView, display.clickedView)

        val dragged = View(context)
        // The drag listener always accepts. A mouse-sourced move with no button held is not
        // consumed. The second event is built with TOOL_TYPE_MOUSE and BUTTON_PRIMARY pressed, so
        // DragStartHelper starts a drag and returns true.
        val helper = DragStartHelper(dragged) { _, _ -> true }
        val drag = touch(MotionEvent.ACTION_MOVE).apply { source = InputDevice.SOURCE_MOUSE }
        val pressed = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, arrayOf(MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_MOUSE }),
            arrayOf(MotionEvent.PointerCoords()), 0, MotionEvent.BUTTON_PRIMARY, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0)
        assertFalse(TouchDispatcher(helper, 6).onTouch(dragged, drag))
        assertTrue(TouchDispatcher(helper, 6).onTouch(dragged, pressed))

        // The edit text is made focusable and given focus first, so the later assertion shows the
        // down cleared that focus. The down itself is not consumed.
        val searchView = SearchView(context).apply { softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING }
        searchView.editText.isFocusableInTouchMode = true
        searchView.editText.requestFocus()
        assertFalse(TouchDispatcher(searchView, 7).onTouch(searchView, touch(MotionEvent.ACTION_DOWN)))
        assertFalse(searchView.editText.hasFocus())
    }

    @Test
    fun playTasksHelperServesItsCallbacks() {
        // The client is given a location stamped with the current time. The primary and
        // last-location callbacks must complete their sources with that same object, and the
        // settings callback completes its source with true.
        val client = zzdz().apply { location = Location("fused").apply { time = System.currentTimeMillis() } }
        val current = TaskCompletionSource<Any>()
        PlayTaskHelper.PRIMARY_TASK.accept(client, current)
        val last = TaskCompletionSource<Any>()
        PlayTaskHelper.LAST_LOCATION_TASK.accept(client, last)
        val availability = TaskCompletionSource<Any>()
        PlayTaskHelper.SETTINGS_TASK.accept(client, availability)
        assertSame(client.location, current.task.result)
        assertSame(client.location, last.task.result)
        assertEquals(true, availability.task.result)

        // Used as a continuation, FLUSH_TASK returns null when given a Task. For a non-Task input
        // it returns a Task that is already complete.
        assertNull(PlayTaskHelper.FLUSH_TASK.then(Tasks.forResult<Any?>("done")))
        val next: Task<Any?> = PlayTaskHelper.FLUSH_TASK.then(mapOf("k" to 1) as Any?)
        assertTrue(next.isComplete)
        // CANCEL_TASK.test is true for equal strings and false for different ones.
        assertTrue(PlayTaskHelper.CANCEL_TASK.test("a", "a"))
        assertFalse(PlayTaskHelper.CANCEL_TASK.test("a", "b"))

        // The int passed to PlayTaskHelper picks which temporal query queryFrom answers. Index 4
        // yields the local time of day and 10 the zone offset. Index 9 yields the excess days held
        // by a parsed temporal, or Period.ZERO for a temporal that has none.
        val time = ZonedDateTime.of(2026, 12, 17, 8, 30, 0, 0, ZoneOffset.ofHours(1))
        assertEquals(LocalTime.of(8, 30), PlayTaskHelper(4).queryFrom(time))
        assertEquals(ZoneOffset.ofHours(1), PlayTaskHelper(10).queryFrom(time))
        assertEquals(Period.ofDays(1), PlayTaskHelper(9).queryFrom(ParsedTemporal(mapOf(ChronoField.HOUR_OF_DAY to 0L), Period.ofDays(1))))
        assertEquals(Period.ZERO, PlayTaskHelper(9).queryFrom(time))

        // zaa(1, 1) must return a working executor. The submitted Callable's result is read
        // through get() before the executor is shut down.
        val executor = PlayTaskHelper.FLUSH_TASK.zaa(1, 1)
        assertEquals("ran", executor.submit(Callable { "ran" }).get())
        executor.shutdown()

        // Width fit at progress 0.5 from 100 wide to 50 wide: both ends drawn 75 wide.
        val fit = PlayTaskHelper.FLUSH_TASK.measureCardSize(0.5f, 0f, 1f, 100f, 80f, 50f, 40f)
        // Heights keep each end's aspect ratio: 75 wide at 100×80 gives 60 high, and 75 wide at
        // 50×40 also gives 60.
        assertEquals(75f, fit.startWidth)
        assertEquals(60f, fit.startHeight)
        assertEquals(60f, fit.endHeight)
        val bounds = RectF(0f, 0f, 100f, 100f)
        PlayTaskHelper.FLUSH_TASK.adjustBottomInset(bounds, 0.5f, PlayTaskHelper.FLUSH_TASK.computeBoundsFromScale(0f, 0f, 1f, 100f, 100f, 50f, 40f))
        assertEquals(90f, bounds.bottom)
        // startAlpha at fraction 0.5 of a 0-to-1 range is 127, matching 255 × 0.5 with the
        // fraction dropped.
        assertEquals(127, PlayTaskHelper.FLUSH_TASK.computeColor(0.5f, 0f, 1f).startAlpha)

        // The card's padding flags are set before the holder is built, so the shadow padding
        // asserted below is computed with them. Applying radius 3.2 stores it as the drawable's
        // padding.
        val cardView = CardView(context).apply { useCompatPadding = true; preventCornerOverlap = false }
        val card = CardViewHolder(cardView, RoundedCardDrawable(8f, 0f))
        PlayTaskHelper.FLUSH_TASK.applyRadius(card, 3.2f)
        assertEquals(3.2f, (card.background as RoundedCardDrawable).padding)
        assertEquals(listOf(4, 5, 4, 5), with(card.shadowPadding) { listOf(left, top, right, bottom) })

        // loadFinalizerClass must resolve the finalizer class by the fully qualified name Guava
        // uses internally.
        assertEquals("com.google.common.base.internal.Finalizer", PlayTaskHelper.FLUSH_TASK.loadFinalizerClass()?.name)
        // The system property is set before BOOLEAN_TASK.zza() runs, and that call returns true.
        // FLUSH_TASK.zza() still returns false with the same property set.
        System.setProperty("measurement.zzpi.zzb", "true")
        assertEquals(true, PlayTaskHelper.BOOLEAN_TASK.zza())
        assertEquals(false, PlayTaskHelper.FLUSH_TASK.zza())
    }

    /** Keeps the failure events that an AsyncExecutor posts. */
    class FailureSubscriber {
        /**
         * EventBus delivers to this subscriber on the posting thread. The AsyncExecutor below runs
         * tasks inline, so the list is filled as soon as run() returns.
         */
        val failures = mutableListOf<ThrowableFailureEvent>()

        @Subscribe
        fun onFailure(event: ThrowableFailureEvent) {
            failures += event
        }
    }

    @Test
    fun rxDogTagWrappersForwardEachSignalToTheirObserver() {
        val error = IllegalStateException("e")
        // observed wraps a fresh TestObserver, runs each (type, value) step as a DispatchRunnable
        // against the wrapper in the given order, and returns the observer. Every sequence starts
        // with a subscribe step carrying a disposable, because TestObserver expects onSubscribe
        // before any value or error.
        fun observed(vararg steps: Pair<Int, Any>, wrap: (TestObserver<Any>) -> Any) =
            TestObserver<Any>().also { o -> steps.forEach { (type, value) -> DispatchRunnable(type, wrap(o), value).run() } }
        observed(2 to Disposables.empty(), 1 to error) { com.uber.rxdogtag.b_2(it) }.assertError(error)
        observed(3 to Disposables.empty(), 4 to "v") { com.uber.rxdogtag.d_2(it) }.assertValue("v")
        observed(3 to Disposables.empty(), 5 to error) { com.uber.rxdogtag.d_2(it) }.assertError(error)
        // Type 8 subscribes, 7 delivers a value and 6 an error, so the observer ends with one
        // value followed by the error.
        observed(8 to Disposables.empty(), 7 to "n", 6 to error) { com.uber.rxdogtag.f_2(it) }.assertValue("n").assertError(error)
        observed(11 to Disposables.empty(), 10 to "s") { com.uber.rxdogtag.h(it) }.assertValue("s")
        observed(11 to Disposables.empty(), 9 to error) { com.uber.rxdogtag.h(it) }.assertError(error)
        // The flowable wrapper takes a Subscription rather than a Disposable. Type 13 subscribes
        // with a BooleanSubscription, 12 emits and 14 fails.
        val subscriber = TestSubscriber<Any>()
        val flowable = com.uber.rxdogtag.j(subscriber)
        DispatchRunnable(13, flowable, BooleanSubscription()).run()
        DispatchRunnable(12, flowable, "f").run()
        DispatchRunnable(14, flowable, error).run()
        subscriber.assertValue("f").assertError(error)
    }

    @Test
    fun guavaEventBusExecutorAndSdkTasksOfDispatchRunnable() {
        // Guava: the aggregate completes when its last input is done; the thread has the given name only while the task runs.
        val inputs = ImmutableList.of(Futures.immediateFuture("a"), Futures.immediateFuture("b"))
        // The same two inputs are dispatched twice with type 22. After one run the aggregate is
        // still pending; after the second, get() returns both values in input order.
        val aggregate = s(2)
        DispatchRunnable(22, aggregate, inputs).run()
        assertFalse(aggregate.isDone)
        DispatchRunnable(22, aggregate, inputs).run()
        assertEquals(listOf("a", "b"), aggregate.get())
        var nameDuring = ""
        val before = Thread.currentThread().name
        DispatchRunnable(23, Supplier { "renamed" }, Runnable { nameDuring = Thread.currentThread().name }).run()
        assertEquals("renamed" to before, nameDuring to Thread.currentThread().name)

        // EventBus: a failing task posts a failure event that carries the executor's scope.
        val bus = EventBus.builder().build()
        val subscriber = FailureSubscriber().also(bus::register)
        // Executor { it.run() } runs each task on the calling thread. The failure event is
        // therefore posted before run() returns, and no wait is needed.
        val async = AsyncExecutor.builder().threadPool(Executor { it.run() }).eventBus(bus).buildForScope("scope")
        DispatchRunnable(27, async, AsyncExecutor.RunnableEx { throw IOException("offline") }).run()
        assertEquals("offline" to "scope", subscriber.failures.single().throwable.message to subscriber.failures.single().executionScope)

        // Serial executor: after a task ends the next queued one starts.
        val started = mutableListOf<Runnable>()
        // The backing executor only records the Runnables it receives and never runs them, so
        // started.size counts hand-offs. Two execute calls plus one type-26 run are expected to
        // produce two.
        val serial = m(Executor { started += it })
        serial.execute {}
        serial.execute {}
        DispatchRunnable(26, serial, Runnable {}).run()
        assertEquals(2, started.size)

        var font: Typeface? = null
        // Type 28 delivers the typeface to the FontCallback's onFontRetrieved. Type 24 below
        // passes the string to a plain Kotlin function.
        DispatchRunnable(28, object : ResourcesCompat.FontCallback() { override fun onFontRetrieved(typeface: Typeface) { font = typeface } }, Typeface.DEFAULT).run()
        assertSame(Typeface.DEFAULT, font)
        var body: String? = null
        DispatchRunnable(24, { it: String -> body = it }, "{}").run()
        assertEquals("{}", body)
        val analytics = POBCrashAnalytics()
        // Type 0 gives the context to the crash analytics object. Afterwards it must hold exactly
        // context.applicationContext.
        DispatchRunnable(0, context, analytics).run()
        assertSame(context.applicationContext, analytics.context)
        val webView = WebView(context)
        // Type 25 loads the given URL into the holder's web view. Robolectric's WebView shadow
        // records the last URL loaded, which the assertion reads.
        DispatchRunnable(25, FeedWebViewHolder(ItemFeedWebViewBinding(webView)), "https://example.com/feed").run()
        assertEquals("https://example.com/feed", shadowOf(webView).lastLoadedUrl)

        // Crashlytics' transformer sends the report as UTF-8 JSON.
        val report = CrashlyticsReport("19.0.0", "1:2:android:3", 4, "install", "12", "1.2")
        // ProxyDispatcher with index 0 acts as a transform that turns the report into a byte
        // array. Decoded as UTF-8, that array must contain the app id as a JSON field.
        val json = String(ProxyDispatcher(0).apply(report) as ByteArray, Charsets.UTF_8)
        assertTrue(json.contains("\"gmpAppId\":\"1:2:android:3\""))
    }

    @Test
    fun playTaskMaterialAndMapCallbacksOfCallbackAdapter() {
        // FCM's reply: the token, or an IOException for an error or an empty reply.
        fun reply(vararg values: Pair<String, String>) = Tasks.forResult<Any?>(Bundle().apply { values.forEach { (k, v) -> putString(k, v) } })
        // Index 0 with a null target: then() returns the registration_id value. It maps an RST
        // error to INSTANCE_ID_RESET, and throws SERVICE_NOT_AVAILABLE when the Bundle has neither
        // key.
        val rpc = CallbackAdapter(null, 0)
        assertEquals("token", rpc.then(reply("registration_id" to "token")))
        assertEquals("INSTANCE_ID_RESET", assertThrows(IOException::class.java) { rpc.then(reply("error" to "RST")) }.message)
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(IOException::class.java) { rpc.then(reply()) }.message)

        // Completed tasks: the held source completes once, the wakeful intent is finished, the timeout is cancelled, Braze keeps the result.
        val holder = TaskResultHolder()
        // The same task completes twice through index 12. TaskCompletionSource.setResult throws on
        // an already completed source, so the second call must not set it again, and the source
        // ends up complete.
        repeat(2) { CallbackAdapter(holder, 12).onComplete(holder.taskCompletionSource.task) }
        assertTrue(holder.taskCompletionSource.task.isComplete)
        // Index 11 removes the wakeful extra from the intent once its task completes.
        val intent = Intent().putExtra(IntentHandler.EXTRA_WAKEFUL, true)
        CallbackAdapter(intent, 11).onComplete(Tasks.forResult<Any?>(null))
        assertFalse(intent.hasExtra(IntentHandler.EXTRA_WAKEFUL))
        // A job scheduled an hour ahead never runs during the test. Index 3 cancels it on
        // completion, and shutdownNow stops the scheduler's thread afterwards.
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        val timeout = scheduler.schedule({}, 1, TimeUnit.HOURS)
        CallbackAdapter(timeout, 3).onComplete(Tasks.forResult<Any?>(null))
        assertTrue(timeout.isCancelled)
        scheduler.shutdownNow()
        val braze = g0()
        CallbackAdapter(braze, 0).onComplete(Tasks.forResult<Any?>("location"))
        assertEquals("location", braze.lastResult)

        val button = MaterialButton(context).apply { background = GradientDrawable() }
        CallbackAdapter(button, 0).onCornerSizeChange(100f)
        assertEquals(11f, (button.background as GradientDrawable).cornerRadius)
        val handle = BottomSheetDragHandleView(context)
        assertTrue(CallbackAdapter(handle, 0).perform(handle, null))
        assertTrue(handle.isSheetExpanded)
        // A subscriber registered under key k receives the value of a ResultCallback that carries
        // the same key, here 1.
        val registry = SubscriptionRegistry()
        val got = mutableListOf<Any?>()
        registry.subscribe("k") { got += it }
        CallbackAdapter(registry, 0).onResult(SubscriptionRegistry.ResultCallback("k", 1))
        assertEquals(listOf<Any?>(1), got)

        // Moving the map stops list scrolling and shows the search button.
        val row = UtilityMapViewHolder(View(context)).apply { layoutManager = UtilityMapLayoutManager() }
        CallbackAdapter(row, 0).onCameraMoveStarted(1)
        assertFalse(row.layoutManager!!.canScrollVertically())
        assertTrue(row.currentMapState.showSearchButton && !row.currentMapState.isCameraAtUserLocation)
        assertNotNull(row.binding.utilityMapLocationButton.icon)
    }

    @Test
    fun materialSdkAndPostedTasksOfTaskDispatcher() {
        // Side sheet: a settle still moving posts another step; a settled sheet takes its target state.
        val sheet = SideSheetBehavior<View>(ViewDragHelper(2)).apply { i = 2 }
        // The callback starts with settlingPosted already true and target state 3. The same
        // callback is run twice, and only after the second run is the sheet expected to hold state
        // 3.
        val callback = SheetStateCallback(sheet, View(context)).apply { settlingPosted = true; targetState = 3 }
        TaskDispatcher(callback, 21).run()
        assertTrue(callback.settlingPosted)
        TaskDispatcher(callback, 21).run()
        assertEquals(3, sheet.i)
        // Search bar: the load animation starts with the text hidden and tells its callbacks.
        val search = SearchBar(context)
        var loadStarts = 0
        // A counting OnLoadAnimationCallback is added before the run, so the single start
        // notification can be counted.
        search.g0.a += object : SearchBar.OnLoadAnimationCallback() { override fun onAnimationStart() { loadStarts++ } }
        TaskDispatcher(search, 17).run()
        assertEquals(1, loadStarts)
        assertEquals(0f, search.textView.alpha)
        assertNotNull(search.g0.d)
        val button = MaterialButton(context).apply { background = GradientDrawable(); y = 8 }
        TaskDispatcher(button, 99).run()
        assertEquals(8f, (button.background as GradientDrawable).cornerRadius)
        // Index 23 clears the slider's active thumb, which then reports -1.
        val slider = SliderView(context).apply { setActiveThumbIndex(1) }
        TaskDispatcher(slider, 23).run()
        assertEquals(-1, slider.getActiveThumbIndex())

        // Index 24 is expected to give the installation an fid. Only that one is set is checked,
        // not its value.
        val installations = FirebaseInstallations()
        TaskDispatcher(installations, 24).run()
        assertNotNull(installations.fid)
        val sdk = PushSDK()
        TaskDispatcher(sdk, 27).run()
        assertSame(sdk, com.pushly.android.y.started.last())
        val queue = com.pushly.android.o()
        var queued = 0
        queue.post { queued++ }
        TaskDispatcher(queue, 26).run()
        assertEquals(1, queued)
        // Index 22 reloads the banner exactly once.
        val banner = BannerView()
        TaskDispatcher(banner, 22).run()
        assertEquals(1, banner.reloads)

        // A session reference is released once; session events reach the subscribers.
        val controller = SessionController()
        val released = mutableListOf<String>()
        val reference = SessionController.SessionReference(controller, "s1", SessionController.Listener { released += it }).also { controller.references += it }
        // Run twice: the second run must find the reference already released and do nothing. The
        // listener therefore sees s1 once, and the controller's list ends up empty.
        repeat(2) { TaskDispatcher(reference, 10).run() }
        assertEquals(listOf("s1"), released)
        assertTrue(controller.references.isEmpty())
        val events = mutableListOf<SessionEvent>()
        val subscriber: (SessionEvent) -> Unit = { events += it }
        // subscribers is reached through the type name, so it is shared by every use. The test
        // removes its subscriber straight after the run so later tests see no extra subscriber.
        SessionController.EventNotifier.subscribers += subscriber
        val event = SessionEvent("s1", "start")
        TaskDispatcher(event, 11).run()
        SessionController.EventNotifier.subscribers -= subscriber
        assertEquals(listOf(event), events)

        val whats = mutableListOf<Int>()
        // Indices 7, 8 and 9 each lead to a message with what 1 on the main-looper handler. idle()
        // runs the queued messages so all three arrive before the check.
        val handler = MessageHandler(Looper.getMainLooper()) { whats += it }
        for (kind in listOf(7, 8, 9)) TaskDispatcher(handler, kind).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 1, 1), whats)
        val parent = FrameLayout(context)
        val item = View(context).also(parent::addView)
        // Index 15 detaches the holder's view from its parent, leaving the frame with no children.
        TaskDispatcher(ViewHolder(item), 15).run()
        assertEquals(0, parent.childCount)
        val calls = mutableListOf<Int>()
        // Each functional target runs with the index that matches its type. Every lambda records
        // its own index, so the list shows all four ran, in call order.
        TaskDispatcher(TaskRunner { calls += 6 }, 6).run()
        TaskDispatcher(PreparedListener { calls += 12 }, 12).run()
        TaskDispatcher(Callbacks.Listener { calls += 13 }, 13).run()
        TaskDispatcher(ItemHolder { calls += 28 }, 28).run()
        assertEquals(listOf(6, 12, 13, 28), calls)
    }

    @Test
    fun okHttpPinnerThunksCleanThePeerChain() {
        // Loads the running JDK's cacerts store; a null password only skips the integrity check.
        // The first X.509 certificate in it serves as a root the platform trusts, so a chain of
        // just that root cleans to itself.
        val cacerts = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType())
        java.io.File(System.getProperty("java.home"), "lib/security/cacerts").inputStream().use { cacerts.load(it, null) }
        val root = cacerts.aliases().asSequence().map { cacerts.getCertificate(it) }.filterIsInstance<java.security.cert.X509Certificate>().first()
        // A handshake whose only peer certificate is the root. The TLS version and cipher suite
        // just need to be valid values for Handshake.get.
        val handshake = okhttp3.Handshake.get(okhttp3.TlsVersion.TLS_1_2, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, listOf(root), emptyList())
        // The index-24 thunk needs an Address for port 443 alongside the handshake. Its remaining
        // arguments are the defaults and no-op values OkHttp accepts.
        val address = okhttp3.Address("example.com", 443, okhttp3.Dns.SYSTEM, javax.net.SocketFactory.getDefault(), null, null, null,
            okhttp3.Authenticator.NONE, null, listOf(okhttp3.Protocol.HTTP_1_1), listOf(okhttp3.ConnectionSpec.CLEARTEXT), java.net.ProxySelector.getDefault())
        // The client's pinner cleans with the platform's trusted roots; a trusted root alone is its own chain.
        val pinner = okhttp3.OkHttpClient().certificatePinner
        // Index 24 takes the handshake and address, and index 20 a host name and chain. Both
        // invocations must return the one-element root chain.
        assertEquals(listOf(root), net.sydalor.android.dispatch.TaskThunk(pinner, handshake, 24, address)())
        assertEquals(listOf(root), net.sydalor.android.dispatch.TaskThunk(pinner, "example.com", 20, listOf(root))())
        // Without a cleaner (the default pinner) the peer chain is kept as given.
        assertEquals(listOf(root), net.sydalor.android.dispatch.TaskThunk(okhttp3.CertificatePinner.DEFAULT, "example.com", 20, listOf(root))())
    }
}
