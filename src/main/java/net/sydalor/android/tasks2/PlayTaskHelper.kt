/*
 * Implements many unrelated callback interfaces in one class, and the `taskType` given to the
 * constructor picks the branch in the methods that differ: accept, queryFrom and zza. The
 * companion's shared instances fix the codes used for accept and zza. The geometry methods turn
 * interpolated values into FitResult objects and bottom-edge adjustments. applyRadius updates a
 * card's rounded drawable and then calls applyPadding, which derives shadow padding from that
 * drawable. Finalizer loading first finds a class path root with getFinalizerUrl and then loads
 * the class from it in a separate loader, while most other overrides return fixed values or do
 * nothing.
 */
package net.sydalor.android.tasks2

import android.graphics.RectF
import android.os.RemoteException
import androidx.cardview.widget.CardView
import androidx.core.flagging.AconfigPackageCompat
import androidx.media3.common.Effect
import androidx.recyclerview.widget.StableIdStorage.StableIdLookup
import com.comscore.android.task.TaskExceptionHandler
import com.comscore.android.task.TaskExecutor
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zal
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.zzac
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.base.FinalizableReferenceQueue
import io.reactivex.functions.BiPredicate
import io.reactivex.internal.functions.ObjectHelper
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL
import java.net.URLClassLoader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import net.sydalor.android.animation.BoundsFitter
import net.sydalor.android.animation.ColorSource
import net.sydalor.android.animation.InterpolationUtils
import net.sydalor.android.card.CardViewHolder
import net.sydalor.android.cardview.RoundedCardDrawable
import net.sydalor.android.cardview.ShadowPaddingCalculator
import net.sydalor.android.datetime.ParsedTemporal
import net.sydalor.android.loader.ClassSource
import net.sydalor.android.media.cache.SettingsProvider
import net.sydalor.android.transition.ColorPair
import net.sydalor.android.transition.ColorProvider
import net.sydalor.android.transition.ColorUtils2
import net.sydalor.android.transition.FitEvaluator
import net.sydalor.android.transition.FitResult
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Period
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.chrono.Chronology
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery

/**
 * Shared implementation of several callbacks; [taskType] selects the behavior where they differ.
 */
class PlayTaskHelper(@JvmField val taskType: Int) : TaskHandler, BiPredicate<Any, Any>, zal, TemporalQuery<Any?>,
    AconfigPackageCompat, Effect, RemoteCall<Any, Any>, Continuation<Any?, Any?>, ColorProvider, FitEvaluator,
    StableIdLookup, ColorSource, BoundsFitter, SuccessContinuation<Any?, Any?>, TaskExceptionHandler, ClassSource,
    SettingsProvider {
    /**
     * Codes 15 and 16 pick their own accept branches, while 17, 18 and 29 take accept's default
     * branch. Code 28 picks zza's first source. None of these codes is handled in queryFrom, so
     * these instances get the offset query there.
     */
    companion object {
        @JvmField
        val PRIMARY_TASK = PlayTaskHelper(15)
        @JvmField
        val LAST_LOCATION_TASK = PlayTaskHelper(16)
        @JvmField
        val SETTINGS_TASK = PlayTaskHelper(17)
        @JvmField
        val ACTIVITY_TASK = PlayTaskHelper(18)
        @JvmField
        val FLUSH_TASK = PlayTaskHelper(24)
        @JvmField
        val BOOLEAN_TASK = PlayTaskHelper(28)
        @JvmField
        val CANCEL_TASK = PlayTaskHelper(29)

        /**
         * Returns the base URL of the class path entry that holds the Finalizer class.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getFinalizerUrl(): URL {
            // Turns the class name into a resource path, giving
            // "com/google/common/base/internal/Finalizer.class".
            val path = "com.google.common.base.internal.Finalizer".replace('.', '/') + ".class"
            // The resource is looked up through the loader that loaded this class, and a missing
            // resource becomes FileNotFoundException.
            val resource = PlayTaskHelper::class.java.classLoader.getResource(path)
            if (resource == null) {
                throw FileNotFoundException(path)
            }
            val urlText = resource.toString()
            // Only URLs that end in the resource path can be cut back to a root, so any other form
            // is rejected.
            if (!urlText.endsWith(path)) {
                throw IOException("Unsupported path style: " + urlText)
            }
            // Cuts the resource path off the end, so for example
            // "jar:file:/a.jar!/com/google/common/base/internal/Finalizer.class" yields
            // "jar:file:/a.jar!/".
            val expectedPrefix = urlText.substring(0, urlText.length - path.length)
            // The prefix is resolved against the resource URL, which keeps its protocol and
            // handler.
            return URL(resource, expectedPrefix)
        }
    }

    /**
     * Returns null whatever the task holds.
     */
    override fun then(task: Task<Any?>): Any? {
        return null
    }

    /**
     * Returns a task that is already complete with a null result.
     */
    override fun then(result: Any?): Task<Any?> {
        val map = result as Map<*, *>?
        val version = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
        return Tasks.forResult(null)
    }

    /**
     * True when the start height is greater than the end height: 10 and 5 give true, 5 and 5 give
     * false.
     */
    override fun isWider(bounds: FitResult): Boolean {
        return bounds.startHeight > bounds.endHeight
    }

    /**
     * Every branch casts the connection to zzdz, so any other connection type throws
     * ClassCastException. Code 15 calls zzp, code 16 calls zzq, and every other code calls zzy,
     * each with the same completion source.
     */
    @Throws(RemoteException::class)
    override fun accept(connection: Any, source: TaskCompletionSource<Any>) {
        when (taskType) {
            15 -> {
                val client = connection as zzdz
                val clientKey: Api.ClientKey<*> = zzbi.a
                client.zzp(zzac.zza(), completionSource(source))
            }
            16 -> {
                // The builder gets no options, so the request keeps the builder's defaults.
                val locationRequest = LastLocationRequest.Builder().build()
                (connection as zzdz).zzq(locationRequest, completionSource(source))
            }
            else -> (connection as zzdz).zzy(completionSource(source))
        }
    }

    // Unchecked cast whose type argument is taken from the parameter it is passed to.
    @Suppress("UNCHECKED_CAST")
    private fun <T> completionSource(value: Any): TaskCompletionSource<T> {
        return value as TaskCompletionSource<T>
    }

    override fun getFallbackBytes(): ByteArray? {
        return null
    }

    override fun reset() {
    }

    /**
     * Both sizes are the interpolated value divided by the corner radius and by the padding. With
     * e=20, cornerRadius=4 and padding=5 this gives width 5 and height 4, and the result is (5, 4,
     * 20, defaultHeight*5, 20, insetRatio*4). A zero divisor gives an infinite or NaN size.
     */
    override fun measureCardSize(size: Float, defaultWidth: Float, aspectRatio: Float, cornerRadius: Float, defaultHeight: Float, padding: Float, insetRatio: Float): FitResult {
        val e = InterpolationUtils.interpolate(cornerRadius, padding, defaultWidth, aspectRatio, size, true)
        val newWidth = e / cornerRadius
        val newHeight = e / padding
        return FitResult(newWidth, newHeight, e, defaultHeight * newWidth, e, insetRatio * newHeight)
    }

    /**
     * Follows the same formula as measureCardSize, but the interpolated value comes from
     * ColorUtils2.
     */
    override fun computeBoundsFromScale(size: Float, defaultWidth: Float, aspectRatio: Float, cornerRadius: Float, defaultHeight: Float, padding: Float, insetRatio: Float): FitResult {
        val e = ColorUtils2.interpolate(cornerRadius, padding, defaultWidth, aspectRatio, size, true)
        val newWidth = e / cornerRadius
        val newHeight = e / padding
        return FitResult(newWidth, newHeight, e, defaultHeight * newWidth, e, insetRatio * newHeight)
    }

    /**
     * The exception is only printed, and this handler neither rethrows nor reports it further.
     */
    override fun exception(exception: Exception, executor: TaskExecutor, runnable: Runnable) {
        exception.printStackTrace()
    }

    /**
     * recordEvent, flush and reset are deliberately empty.
     */
    override fun recordEvent(elapsed: Long, name: String?) {
    }

    override fun flush() {
    }

    /**
     * Every flag reads as the supplied default.
     */
    override fun getBooleanFlagValue(flagName: String, defaultValue: Boolean): Boolean {
        return defaultValue
    }

    /**
     * Any failure, including the exceptions thrown by getFinalizerUrl, is logged as a warning and
     * gives null.
     */
    override fun loadFinalizerClass(): Class<*>? {
        try {
            val finalizerUrl = getFinalizerUrl()
            // A null parent makes the new loader delegate only to the bootstrap loader, so
            // Finalizer is loaded from the found URL and not from the current class loader.
            val finalizerLoader = URLClassLoader(arrayOf(finalizerUrl), null)
            return finalizerLoader.loadClass("com.google.common.base.internal.Finalizer")
        } catch (e: Exception) {
            java.util.logging.Logger.getLogger(FinalizableReferenceQueue::class.java.name).log(Level.WARNING, "Could not load Finalizer in its own class loader. Loading Finalizer in the current class loader instead. As a result, you will not be able to garbage collect this class loader. To support reclaiming this class loader, either resolve the underlying issue, or move Guava to your system class path.", e)
            return null
        }
    }

    /**
     * Alpha comes from InterpolationUtils.interpolateInt with 255 and 0 as its end values, and the
     * second value is always 255.
     */
    override fun computeColor(progress: Float, startFraction: Float, endFraction: Float): ColorPair {
        val alpha = InterpolationUtils.interpolateInt(startFraction, 255, 0, endFraction, progress)
        return ColorPair(alpha, 255, false)
    }

    /**
     * Pulls the bottom edge up by a fraction of the height change. With heights 100 and 60 and
     * fraction 0.5, bottom drops by 20.
     */
    override fun adjustBottomInset(bounds: RectF, fraction: Float, result: FitResult) {
        val abs = Math.abs(result.endHeight - result.startHeight)
        bounds.bottom -= abs * fraction
    }

    override fun getTagName(): String? {
        return null
    }

    /**
     * Works the same as adjustBottomInset.
     */
    override fun adjustBottomPadding(bounds: RectF, fraction: Float, insets: FitResult) {
        val abs = Math.abs(insets.endHeight - insets.startHeight)
        bounds.bottom -= abs * fraction
    }

    /**
     * Returns the timestamp unchanged.
     */
    override fun localToGlobal(timestamp: Long): Long {
        return timestamp
    }

    /**
     * Works like computeColor, but takes alpha from ColorUtils2.
     */
    override fun computeStrokeColor(progress: Float, startFraction: Float, endFraction: Float): ColorPair {
        val alpha = ColorUtils2.interpolateInt(startFraction, 255, 0, endFraction, progress)
        return ColorPair(alpha, 255, false)
    }

    /**
     * Works the same as isWider.
     */
    override fun isWiderThanTall(bounds: FitResult): Boolean {
        return bounds.startHeight > bounds.endHeight
    }

    /**
     * The view's compat-padding and corner-overlap flags are copied into the drawable together
     * with the new padding.
     */
    fun applyRadius(card: CardViewHolder, padding: Float) {
        val background = card.background as RoundedCardDrawable
        val cardView = card.view as CardView
        val newUseCompatPadding = cardView.useCompatPadding
        val newPreventCornerOverlap = cardView.preventCornerOverlap
        // The bounds are recomputed and the drawable invalidated only when the padding or either
        // flag changed.
        if (padding != background.padding || background.insetForPadding != newUseCompatPadding || background.insetForRadius != newPreventCornerOverlap) {
            background.padding = padding
            background.insetForPadding = newUseCompatPadding
            background.insetForRadius = newPreventCornerOverlap
            // Bounds are recomputed before invalidation so that the redraw uses them.
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Shadow padding is reapplied even when the drawable was left unchanged.
        applyPadding(card)
    }

    fun applyPadding(card: CardViewHolder) {
        val cardView = card.view as CardView
        // Without compat padding the shadow padding is reset to zero on all sides.
        if (!cardView.useCompatPadding) {
            card.setShadowPadding(0, 0, 0, 0)
            return
        }
        val padding = (card.background as RoundedCardDrawable).padding
        val radius = (card.background as RoundedCardDrawable).radius
        // Rounds up to whole pixels, so 3.2 becomes 4. The horizontal value is used for left and
        // right, and the vertical value for top and bottom.
        val hPadding = Math.ceil(ShadowPaddingCalculator.horizontalPadding(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val vPadding = Math.ceil(ShadowPaddingCalculator.verticalPadding(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        card.setShadowPadding(hPadding, vPadding, hPadding, vPadding)
    }

    /**
     * Codes 3 to 8 convert with the matching from() method, which throws DateTimeException when
     * the fields are insufficient. Code 10 and any code not listed fall to the offset query.
     */
    override fun queryFrom(temporal: TemporalAccessor): Any? {
        return when (taskType) {
            3 -> Instant.from(temporal)
            4 -> LocalTime.from(temporal)
            5 -> OffsetDateTime.from(temporal)
            6 -> YearMonth.from(temporal)
            7 -> ZonedDateTime.from(temporal)
            8 -> Chronology.from(temporal)
            // A temporal that is not a ParsedTemporal gives a zero period.
            9 -> if (temporal is ParsedTemporal) temporal.period else Period.ZERO
            11 -> temporal.query(this) as Chronology?
            else -> {
                // Reads the offset when the field is supported, so 3600 becomes +01:00. An
                // unsupported field gives null.
                val field = ChronoField.OFFSET_SECONDS
                if (temporal.isSupported(field)) ZoneOffset.ofTotalSeconds(temporal.get(field)) else null
            }
        }
    }

    /**
     * Two arguments match when they are the same reference or when equals() reports them equal.
     */
    override fun test(first: Any, second: Any): Boolean {
        return ObjectHelper.equals(first, second)
    }

    /**
     * Builds a pool of four threads with the default thread factory, whatever arguments are
     * passed.
     */
    override fun zaa(poolSize: Int, priority: Int): ExecutorService {
        return zab(4, Executors.defaultThreadFactory(), 2)
    }

    override fun zab(poolSize: Int, threadFactory: ThreadFactory, priority: Int): ExecutorService {
        // Core and maximum sizes are equal and the queue has no bound, so the pool never grows
        // past poolSize. Allowing core threads to time out lets idle threads exit after 60
        // seconds.
        val executor = ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize or
        // reconfigure the pool.
        return Executors.unconfigurableExecutorService(executor)
    }

    override fun zac(threadFactory: ThreadFactory, priority: Int): ExecutorService {
        // Builds a pool with a single thread.
        return zab(1, threadFactory, 1)
    }

    /**
     * Code 28 reads from zzpi, and every other code reads from zzqa.
     */
    override fun zza(): Any? {
        return when (taskType) {
            28 -> zzpi.zzb()
            else -> zzqa.zza()
        }
    }
}
