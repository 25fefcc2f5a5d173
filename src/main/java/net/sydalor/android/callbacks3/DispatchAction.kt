/*
 * Packs a kind code and four untyped slots into one single-argument function, so a single class
 * can stand in for many callbacks. invoke switches on kind, casts the slots and the argument to
 * the types that case expects, and forwards them to identity, ad, video, trigger,
 * recomposer-frame, preference-storage or vendor calls. What owner, name, extra and payload hold
 * changes from kind to kind. A slot or argument of the wrong type throws ClassCastException at its
 * cast, even in cases that cast the argument and never use it. Kind 7 fills the two lists it was
 * built with and clears them before it returns.
 */
package net.sydalor.android.callbacks3

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.b
import androidx.compose.runtime.internal.Trace
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.throwIllegalStateException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey as stringSetKey

import arrow.core.Some

import com.braze.storage.ICardStorageProvider
import com.google.firebase.datastorage.getOrDefault
import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.ViewId
import com.welredor.android.internal.IdentitySyntax
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.VideoAdTrackerSyntax
import com.welredor.android.internal.`VideoAdTrackerSyntax$DefaultImpls$1`
import com.welredor.android.internal.VideoTrackerSyntax
import com.welredor.android.internal.`VideoTrackerSyntax$DefaultImpls$1`
import com.welredor.android.internal.mediatracker.toEventProperties
import com.pushly.android.PushSDK
import com.pushly.android.models.PNECommConfig

import java.io.Serializable
import java.util.Date

import kotlin.jvm.internal.Ref

import net.sydalor.android.callbacks5.FrameHolder
import net.sydalor.android.identity.LazyMessageSupplier
import net.sydalor.android.wm.LocalStorage

import org.json.JSONArray

class DispatchAction(val kind: Int,
    val owner: Any?,
    val name: Any?,
    val extra: Any?,
    val payload: Any?
) : (Any?) -> Any? {
    /**
     * Uses the same slots as the primary constructor, but declares name before owner and types it
     * as String?, which gives this constructor a distinct JVM signature. Each value still lands in
     * the slot named by its parameter.
     */
    constructor(kind: Int, name: String?, owner: Any?, extra: Any?, payload: Any?) : this(
        kind,
        owner,
        name,
        extra,
        payload
    )
    /**
     * Takes kind last and owner as Serializable?, and otherwise maps each parameter to its
     * same-named slot.
     */
    constructor(name: String?, owner: Serializable?, extra: Any?, payload: Any?, kind: Int) : this(
        kind,
        owner,
        name,
        extra,
        payload
    )
    /**
     * Kinds 0 to 5 return Unit and kind 8 returns null. Kinds 6 and 9 and the fallback return
     * whatever their delegate returns. Any kind below 0 or above 9 takes the fallback.
     */
    override fun invoke(argument: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Kind 0: owner is the identity syntax, name the identity string, extra an
                // optional priority and payload an optional expiry date.
                val identitySyntax = this.owner as IdentitySyntax
                val identity = this.name as String
                val priority = this.extra as Int?
                val expiry = this.payload as Date?
                val dependencies = argument as RunningDependencies
                // Activity is marked before the alias is stored. The identity goes to storage
                // wrapped in Some, under the fixed label "default".
                identitySyntax.trackActivity()
                val aliasStorage = dependencies.aliasStorage
                val option = Some(identity)
                aliasStorage.associateIdentity(option, "default", priority, expiry)
                Unit
            }
            1 -> {
                // Kind 1: when ad properties are present, they are converted to event properties
                // only for the log entry; the tracker call receives just the event name.
                val adTracker = this.owner as `VideoAdTrackerSyntax$DefaultImpls$1`
                val viewId = this.extra as ViewId
                val eventName = this.name as String
                val adProperties = this.payload as AdTracker.AdProperties?
                argument as RunningDependencies
                adTracker.logAdEvent(viewId, eventName, if (adProperties != null) toEventProperties(adProperties) else null)
                adTracker.tracker.trackWithAdProperties(eventName)
                Unit
            }
            2 -> {
                // Kind 2, unlike kind 1, passes the same optional properties to both the log entry
                // and the tracker.
                val adTracker = this.owner as `VideoAdTrackerSyntax$DefaultImpls$1`
                val viewId = this.extra as ViewId
                val eventName = this.name as String
                val properties = this.payload as EventProperties?
                argument as RunningDependencies
                adTracker.logAdEvent(viewId, eventName, properties)
                adTracker.tracker.track(eventName, properties)
                Unit
            }
            3 -> {
                // Kind 3 reads the view id from name rather than extra, and always logs under the
                // fixed event name.
                val adTracker = this.owner as `VideoAdTrackerSyntax$DefaultImpls$1`
                val viewId = this.name as ViewId
                val adProperties = this.extra as AdTracker.AdProperties?
                val properties = this.payload as EventProperties?
                argument as RunningDependencies
                val eventName = "VideoAdClicked"
                val adEventProperties = if (adProperties != null) toEventProperties(adProperties) else null
                // The merged properties go only to the log entry, because clicked() takes no
                // properties.
                val merge = EventProperties.merge(adEventProperties, properties)
                adTracker.logAdEvent(viewId, eventName, merge)
                adTracker.tracker.clicked()
                Unit
            }
            4 -> {
                // Kind 4 reverses the roles of kinds 1 to 3: owner is the syntax and name is the
                // ad tracker. extra must be a boxed Long position.
                val syntax = this.owner as VideoAdTrackerSyntax
                val adTracker = this.name as `VideoAdTrackerSyntax$DefaultImpls$1`
                val position = this.extra as Long
                val viewId = this.payload as ViewId
                argument as RunningDependencies
                // The log message is passed as a LazyMessageSupplier carrying the view id and
                // position. Activity is then marked before play starts at that position.
                syntax.logger.i(null, LazyMessageSupplier(9, viewId, position))
                syntax.trackActivity()
                adTracker.tracker.play(position)
                Unit
            }
            5 -> {
                // Kind 5 takes the video tracker from extra and the event name from name, and
                // marks activity before the media event is tracked.
                val syntax = this.owner as VideoTrackerSyntax
                val videoTracker = this.extra as `VideoTrackerSyntax$DefaultImpls$1`
                val eventName = this.name as String
                val properties = this.payload as EventProperties?
                argument as RunningDependencies
                syntax.trackActivity()
                videoTracker.tracker.trackWithMediaProperties(eventName, properties)
                Unit
            }
            6 -> {
                // Kind 6 forwards the slots unchanged, with the argument cast to a map, and
                // returns the result of handActivationChange.
                TriggersProviderImpl.handActivationChange(
                    this.name as String,
                    this.owner as Ref.BooleanRef,
                    this.extra as TriggersProviderImpl,
                    this.payload as ((Any?) -> Any?),
                    argument as Map<*, *>
                )
            }
            7 -> {
                // Kind 7 runs one frame for the recomposer, with the argument as the frame time in
                // nanoseconds. name and extra are caller-owned lists that this case fills and
                // empties, and payload is the holder whose pending frame is checked below.
                val recomposer = this.owner as Recomposer
                val toRecompose = this.name as MutableList<ControlledComposition>
                val toApply = this.extra as MutableList<ControlledComposition>
                val frameHolder = this.payload as FrameHolder
                val frameTimeNanos = argument as Long
                // The result of recomposer.d(), read while holding recomposer.c, decides whether
                // the frame time is sent and snapshot apply notifications are flushed. The finally
                // ends the animation trace section even if sending throws.
                val hasFrameWork = synchronized(recomposer.c) { recomposer.d() }
                if (hasFrameWork) {
                    val animationSection = Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.b.sendFrame(frameTimeNanos)
                        Snapshot.sendApplyNotifications()
                    } finally {
                        Trace.endSection(animationSection)
                    }
                }
                val recomposeSection = Trace.beginSection("Recomposer:recompose")
                try {
                    recomposer.n()
                    // Both pending collections are copied into the local lists and cleared while
                    // the same lock is held. Anything added after the lock is released is
                    // therefore left for a later pass rather than wiped by the clear.
                    synchronized(recomposer.c) {
                        val pendingApply = recomposer.j
                        val pendingCount = pendingApply.size
                        for (index in 0 until pendingCount) {
                            toApply.add(pendingApply[index] as ControlledComposition)
                        }
                        recomposer.j.clear()
                        val invalidated = recomposer.i_2
                        val content = invalidated.content
                        val invalidatedCount = invalidated.size
                        for (index in 0 until invalidatedCount) {
                            toRecompose.add(content[index] as ControlledComposition)
                        }
                        recomposer.i_2.clear()
                        // The holder must still carry exactly the object b, or this throws "frame
                        // not pending". The holder is then set to null, so it cannot pass this
                        // check again until it is set once more.
                        if (frameHolder.pendingFrame !== b) {
                            throwIllegalStateException("frame not pending")
                        }
                        frameHolder.pendingFrame = null
                    }
                    // The same set is passed to every recomposer.j call in this frame. Each
                    // non-null result joins toApply.
                    val alreadyComposed = MutableScatterSet<ControlledComposition>()
                    try {
                        val recomposeCount = toRecompose.size
                        for (index in 0 until recomposeCount) {
                            val composed = recomposer.j(toRecompose[index], alreadyComposed)
                            if (composed != null) {
                                toApply.add(composed)
                            }
                        }
                    } finally {
                        // The list is cleared in finally, so a throwing composition still leaves
                        // the caller's list empty.
                        toRecompose.clear()
                    }
                    if (toApply.isNotEmpty()) {
                        // The counter rises once per frame that has changes to apply, not once per
                        // composition; for example, three compositions to apply still add 1.
                        recomposer.a += 1L
                    }
                    try {
                        val applyCount = toApply.size
                        for (index in 0 until applyCount) {
                            toApply[index].applyChanges()
                        }
                    } finally {
                        toApply.clear()
                    }
                    // recomposer.c() runs under the lock only after every change has been applied
                    // and toApply has been cleared.
                    synchronized(recomposer.c) { recomposer.c() }
                } finally {
                    Trace.endSection(recomposeSection)
                }
            }
            8 -> {
                // Kind 8 records one string value in preferences. owner is the storage, which is
                // also used as the lock; name is the value, extra a key name, and payload the
                // string-set key that receives the value.
                val storage = this.owner as LocalStorage
                val value = this.name as String
                val keyName = this.extra as String
                val setKey = this.payload as Preferences.Key<Set<String>>
                val preferences = argument as MutablePreferences
                val defaultCount: Long = 0L
                // When the value equals the last one recorded, it is only moved. If findKeyFor
                // places it under a key whose name differs from extra, it is removed there and
                // added to payload's set, and the count and last value stay unchanged.
                if ((preferences.getOrDefault(LocalStorage.LAST_VALUE_KEY, "") as String) == value) {
                    val existingKey = storage.findKeyFor(preferences, value)
                    if (existingKey != null && existingKey.name != keyName) {
                        synchronized(storage) {
                            storage.removeValue(preferences, value)
                            val updated = HashSet(preferences.getOrDefault(setKey, HashSet<String>()))
                            updated.add(value)
                            preferences[setKey] = updated
                        }
                    }
                } else {
                    val countKey = LocalStorage.COUNT_KEY
                    var count = preferences.getOrDefault(countKey, defaultCount) as Long
                    // Trimming runs only when the stored count is exactly 29. For example, with
                    // count 29, 29 + 1 == 30, so the smallest value is dropped, the count becomes
                    // 28, and the write below stores 29.
                    if (count + 1L == 30L) {
                        // Drop the smallest stored value to make room
                        synchronized(storage) {
                            // The count is read again inside the lock, and the decrement is based
                            // on that fresh value.
                            val currentCount = preferences.getOrDefault(countKey, defaultCount) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<String> = HashSet()
                            var oldestValue: String? = null
                            // The scan covers every string-set preference and keeps the value that
                            // compares lowest by String.compareTo, together with its key name and
                            // set. On a tie, the first value found is kept, because an equal
                            // candidate is skipped.
                            for ((key, entryValue) in preferences.asMap()) {
                                if (entryValue is Set<*>) {
                                    val stringSet = entryValue as Set<String>
                                    for (candidate in stringSet) {
                                        if (oldestValue != null && oldestValue.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = key.name
                                        oldestValue = candidate
                                        oldestSet = stringSet
                                    }
                                }
                            }
                            val trimmed = HashSet(oldestSet)
                            if (oldestValue != null) {
                                trimmed.remove(oldestValue)
                            }
                            // The trimmed set is written back under a key rebuilt from the stored
                            // name.
                            preferences[stringSetKey(oldestKeyName)] = trimmed
                            count = currentCount - 1L
                            preferences[LocalStorage.COUNT_KEY] = count
                        }
                    }
                    // The value is added to payload's set, the count goes up by one, and the value
                    // is recorded as the last one, so an immediate repeat takes the move branch
                    // above.
                    val updated = HashSet(preferences.getOrDefault(setKey, HashSet<String>()))
                    updated.add(value)
                    preferences[setKey] = updated
                    preferences[LocalStorage.COUNT_KEY] = count + 1L
                    preferences[LocalStorage.LAST_VALUE_KEY] = value
                }
                null
            }
            9 -> {
                // Kind 9 passes the slots and the argument, cast to PNECommConfig, straight
                // through and returns the result.
                com.pushly.android.d_2.a(
                    this.name as String,
                    this.owner as String,
                    this.extra as List<*>,
                    this.payload as PushSDK,
                    argument as PNECommConfig
                )
            }
            else -> {
                // Every unlisted kind reaches this call, and the argument is passed without a
                // cast.
                com.braze.models.h.a(
                    this.owner as com.braze.managers.h0,
                    this.name as ICardStorageProvider,
                    this.extra as com.braze.analytics.b_2,
                    this.payload as JSONArray,
                    argument
                )
            }
        }
    }
}
