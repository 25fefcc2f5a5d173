/*
 * Gathers many unrelated single-method callbacks in one class: Play services task continuations, a
 * remote call, threeten temporal queries, colour fade evaluators, a RecyclerView id lookup, a
 * Glide tree node and media3 compositor settings. An integer type code, fixed at construction,
 * picks the behaviour inside each method that branches, while methods with no when ignore it. A
 * code that matches no branch takes the else path everywhere. The companion holds shared instances
 * for common codes and two okio path helpers.
 */
package net.sydalor.android.callback

import android.os.RemoteException

import androidx.media3.common.OverlaySettings
import androidx.media3.common.VideoCompositorSettings
import androidx.media3.common.util.Size
import androidx.recyclerview.widget.StableIdStorage

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.zav
import com.google.android.gms.internal.cloudmessaging.zzb
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzpx
import com.google.android.gms.internal.stats.zze
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import io.reactivex.functions.Predicate

import java.util.Collections

import net.sydalor.android.colors.ColorPair
import net.sydalor.android.colors.ColorProvider
import net.sydalor.android.colors.ColorUtils2
import net.sydalor.android.interpolation.ColorSource
import net.sydalor.android.interpolation.InterpolationUtils
import net.sydalor.android.location.ResultMarker
import net.sydalor.android.overlay.DefaultOverlaySettings
import net.sydalor.android.media.cache.SettingsProvider

import okio.Path
import okio.Path.Companion.toPath

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.MonthDay
import org.threeten.bp.Year
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery

/**
 * The type is an immutable field, so one instance keeps a single behaviour for its whole life and
 * can be shared.
 */
public class TaskCallbacks(@JvmField val type: Int) : Predicate<Any>, TemporalQuery<Any?>, RequestManagerTreeNode, zzb,
    VideoCompositorSettings, Continuation<Any?, Any?>, RemoteCall<zzdz, Any?>, ResultMarker, ColorProvider,
    StableIdStorage.StableIdLookup, ColorSource, SuccessContinuation<Any?, Any?>, zze, zav, SettingsProvider {

    /**
     * Both branches read the same client key and return null, so every type, including the 15 of
     * NULL_CONTINUATION, ends this chain with a null result.
     */
    public override fun then(task: Task<Any?>): Any? {
        when (this.type) {
            15 -> {
                val clientKey: Api.ClientKey<*> = zzbi.a
                return null
            }
            else -> {
                val clientKey: Api.ClientKey<*> = zzbi.a
                return null
            }
        }
    }

    public override fun then(input: Any?): Task<Any?> {
        when (this.type) {
            24 -> {
                // A non-null input that is not a Map throws ClassCastException before any task is
                // built; on success the task's result is null.
                val map = input as Map<*, *>?
                val versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                return Tasks.forResult<Any?>(null)
            }
            else -> {
                // Any non-null input also throws here, so these continuations accept only null and
                // then yield an already finished task holding TRUE.
                val ignored = input as Void?
                return Tasks.forResult<Any?>(java.lang.Boolean.TRUE)
            }
        }
    }

    @Throws(RemoteException::class)
    public override fun accept(client: zzdz, source: TaskCompletionSource<Any?>) {
        // The completion source goes to the client untouched; a RemoteException raised by the
        // client reaches the caller.
        client.zzB(source)
    }

    @Throws(RemoteException::class)
    public override fun unregister(
        client: zzdz,
        key: ListenerHolder.ListenerKey<*>,
        flag: Boolean,
        source: TaskCompletionSource<Boolean>
    ) {
        client.zzv(key, flag, source)
    }

    public override fun getDescendants(): Set<RequestManager> {
        // No child request managers are ever reported, whatever the type.
        return Collections.emptySet()
    }

    public override fun getOutputSize(inputSizes: List<Size>): Size {
        // The output takes the first input's size; an empty list throws IndexOutOfBoundsException.
        return inputSizes[0]
    }

    public override fun getOverlaySettings(inputId: Int, presentationTimeUs: Long): OverlaySettings {
        // A new settings object is built on every call, ignoring the input id and the timestamp.
        return DefaultOverlaySettings()
    }

    public override fun evaluateFade(fraction: Float, start: Float, end: Float): ColorPair {
        when (this.type) {
            22 -> {
                // Type 22 fixes the first alpha at 255 and ramps the second over 0 to 255 between
                // start and end, and flags the pair true, unlike the cross-fade.
                val alpha = InterpolationUtils.lerp(start, 0, 255, end, fraction)
                return ColorPair(255, alpha, true)
            }
            else -> {
                // Cross-fade switches over at 35% of the fade range.
                val threshold = com.pubmatic.sdk.common.models.a_2.c(end, start, 0.35f, start)
                // The first alpha runs from 255 to 0 between start and the threshold, and the
                // second from 0 to 255 between the threshold and end, so the two ramps meet at the
                // threshold.
                val startAlpha = InterpolationUtils.lerp(start, 255, 0, threshold, fraction)
                val endAlpha = InterpolationUtils.lerp(threshold, 0, 255, end, fraction)
                return ColorPair(startAlpha, endAlpha, false)
            }
        }
    }

    public override fun localToGlobal(localId: Long): Long {
        // Every local id maps to -1, which is RecyclerView's NO_ID value.
        return -1L
    }

    public override fun evaluate(fraction: Float, start: Float, end: Float): ColorPair {
        when (this.type) {
            19 -> {
                // These are the same fade shapes as evaluateFade, but here type 19 selects the
                // single ramp and ColorUtils2 does the interpolation.
                val alpha = ColorUtils2.lerp(start, 0, 255, end, fraction)
                return ColorPair(255, alpha, true)
            }
            else -> {
                // Cross-fade switches over at 35% of the fade range.
                val threshold = com.pubmatic.sdk.common.models.a_2.c(end, start, 0.35f, start)
                val startAlpha = ColorUtils2.lerp(start, 255, 0, threshold, fraction)
                val endAlpha = ColorUtils2.lerp(threshold, 0, 255, end, fraction)
                return ColorPair(startAlpha, endAlpha, false)
            }
        }
    }

    public override fun queryFrom(temporalAccessor: TemporalAccessor): Any? {
        when (this.type) {
            // Types 3 to 7 call the target class's from method, which throws DateTimeException
            // when the accessor lacks the fields it needs.
            3 -> return DayOfWeek.from(temporalAccessor)
            4 -> return LocalDateTime.from(temporalAccessor)
            5 -> return MonthDay.from(temporalAccessor)
            6 -> return Year.from(temporalAccessor)
            7 -> return ZoneOffset.from(temporalAccessor)
            10 -> {
                val zoneId = temporalAccessor.query(TemporalQueries.zoneId())
                // ZoneOffset extends ZoneId, so this check drops fixed offsets and leaves only
                // region zones; a missing zone also gives null.
                return if (zoneId == null || zoneId is ZoneOffset) null else zoneId
            }
            // Accessors answer this query instance directly by identity.
            11 -> return temporalAccessor.query(this) as ZoneId?
            12 -> {
                // The zone is preferred and the offset is the fallback, so the result is null only
                // when both are absent.
                val zoneId = temporalAccessor.query(TemporalQueries.zoneId()) as ZoneId?
                return zoneId ?: (temporalAccessor.query(TemporalQueries.offset()) as ZoneId?)
            }
            else -> {
                val field = ChronoField.NANO_OF_DAY
                // For example, an accessor at 01:00 has NANO_OF_DAY 3,600,000,000,000, which gives
                // LocalTime 01:00; an accessor without that field gives null.
                return if (temporalAccessor.isSupported(field)) LocalTime.ofNanoOfDay(temporalAccessor.getLong(field)) else null
            }
        }
    }

    public override fun test(obj: Any): Boolean {
        // Every element passes, whatever the type.
        return true
    }

    public override fun zza(): Any {
        when (this.type) {
            28 -> {
                // Only type 28 takes this branch; every other type, 29 included, takes the second.
                return zzpi.zza()
            }
            else -> {
                return zzpx.zza()
            }
        }
    }

    public companion object {
        @JvmField
        public val NULL_CONTINUATION: TaskCallbacks = TaskCallbacks(15)

        /**
         * Types 16, 17 and 18 match no branch, so they take the else path in every method and
         * behave the same; for example, then(input) gives a finished TRUE task.
         */
        @JvmField
        public val IGNORING_CONTINUATION: TaskCallbacks = TaskCallbacks(16)

        @JvmField
        public val TRUE_SUCCESS_CONTINUATION: TaskCallbacks = TaskCallbacks(17)

        @JvmField
        public val VOID_TO_TRUE_CONTINUATION: TaskCallbacks = TaskCallbacks(18)

        /**
         * Type 24 makes then(input) cast its input to a Map and finish with a null result.
         */
        @JvmField
        public val MAP_SUCCESS_CONTINUATION: TaskCallbacks = TaskCallbacks(24)

        @JvmField
        public val FIRST_MEASUREMENT_FLAG: TaskCallbacks = TaskCallbacks(28)

        @JvmField
        public val SECOND_MEASUREMENT_FLAG: TaskCallbacks = TaskCallbacks(29)

        // False for paths whose name ends in ".class", ignoring case.
        @JvmStatic
        public fun isNotClassFile(path: Path): Boolean {
            val root = "/".toPath()
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        // Strips the base prefix, normalizes separators and resolves against the resource root.
        @JvmStatic
        public fun Path.toRelativePath(base: Path): Path {
            val prefix = base.toString()
            // The base's text is removed and backslashes become slashes, so base res with path
            // res/img/a.png leaves /img/a.png, which is then rooted at "/"; a path that does not
            // start with the base's text keeps its full text.
            return "/".toPath() / this.toString().removePrefix(prefix).replace('\\', '/')
        }
    }
}
