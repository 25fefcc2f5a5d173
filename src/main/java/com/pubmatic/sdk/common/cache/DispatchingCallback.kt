/*
 * One class implements many unrelated callback interfaces and routes each call using the integer
 * kind fixed at construction, casting target and payload to whatever types that branch expects.
 * Most methods ignore kind and always assume one fixed pair of types; only a, invoke(listener),
 * accept and execute branch on it. A kind that does not match the arguments surfaces as a
 * ClassCastException when the callback fires, not when the object is built. The only state is the
 * three constructor values, so instances can be reused and no call order is required.
 */
package com.pubmatic.sdk.common.cache

import android.content.Context
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.preload.PreCacheHelper
import androidx.work.DirectExecutor

import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.ApsMigrationUtil
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.model.ApsInitConfig
import com.amazon.aps.ads.model.ApsInitializationStatus
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.device.ads.AdRegistration
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.android.network.`NetworkConnectivityProviderImpl$createBroadcastReceiver$1`

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.functions.Function0

import net.sydalor.android.b.a0
import net.sydalor.android.b.k0
import net.sydalor.android.b.l0
import net.sydalor.android.b.m
import net.sydalor.android.b.y0
import net.sydalor.android.d0.j0
import net.sydalor.android.e7.k
import net.sydalor.android.dispatch3.d_2
import net.sydalor.android.lh.g
import net.sydalor.android.lh.h
import net.sydalor.android.s0.c_2
import net.sydalor.android.u0.l
import net.sydalor.android.u0.o

/**
 * Shared callback implementation; [kind] selects which behaviour a call performs
 * on [target] and [payload].
 */
class DispatchingCallback(val kind: Int, val target: Any?, val payload: Any?) :
    POBCacheManager.ProfileResultListener,
    Consumer<Any>,
    ApsAsyncUtil.ApsReturnRunnable,
    ApsInitializationListener,
    OnApplyWindowInsetsListener,
    Deferred.DeferredHandler<Any>,
    c_2.g.a_2,
    CallbackToFutureAdapter.Resolver<Any>,
    SynchronizationGuard.CriticalSection<Any>,
    g,
    o.a_2,
    o.b_2,
    ObservableOnSubscribe<Any>,
    ListenerSet.Event<Any>,
    ListenerSet.IterationFinishedEvent<Any> {

    /**
     * Kind 8 passes payload to the c_2.a overload taking a String; every other kind passes it to
     * the overload taking an IntArray.
     */
    override fun a(index: Int, group: j0, values: IntArray): List<*> {
        return when (kind) {
            8 -> c_2.a(target as c_2.c_3, payload as String, index, group, values)
            else -> c_2.a(target as c_2.c_3, payload as IntArray, index, group, values)
        }
    }

    /**
     * Ignores kind: it pairs flags with target.f into an AnalyticsListener.Events and reports them
     * with payload as the player.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        target as DefaultAnalyticsCollector; payload as Player
        listener as AnalyticsListener;listener.onEvents(payload, AnalyticsListener.Events(flags, target.f))
    }

    /**
     * Same shape as the FlagSet version: flags and target.e are combined into a b_3, which is
     * passed with payload to listener.a.
     */
    override fun a(listener: Any, flags: l) {
        target as net.sydalor.android.c.c_2; payload as l0; listener as net.sydalor.android.c.b_2
        listener.a(payload, net.sydalor.android.c.b_2.b_3(flags, target.e))
    }

    /**
     * Kinds 15 to 24 other than 19 pick a c_2.a overload by payload type. Kinds 26 and 27 call the
     * playback-parameter and track-selection callbacks. Any other kind, including 19 and 25, is
     * treated as an available-commands change.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            15 -> net.sydalor.android.c.c_2.a(target as net.sydalor.android.c.b_2.a_2, payload as net.sydalor.android.t.a_2, listener as net.sydalor.android.c.b_2)
            16 -> net.sydalor.android.c.c_2.a(target as net.sydalor.android.c.b_2.a_2, payload as k0, listener as net.sydalor.android.c.b_2)
            17 -> net.sydalor.android.c.c_2.a(target as net.sydalor.android.c.b_2.a_2, payload as l0.a_2, listener as net.sydalor.android.c.b_2)
            18 -> net.sydalor.android.c.c_2.a(target as net.sydalor.android.c.b_2.a_2, payload as y0, listener as net.sydalor.android.c.b_2)
            20 -> net.sydalor.android.c.c_2.a(target as net.sydalor.android.c.b_2.a_2, payload as m, listener as net.sydalor.android.c.b_2)
            21 -> net.sydalor.android.c.c_2.a(target as net.sydalor.android.c.b_2.a_2, payload as List<*>, listener as net.sydalor.android.c.b_2)
            22 -> net.sydalor.android.c.c_2.a(target as net.sydalor.android.c.b_2.a_2, payload as net.sydalor.android.i0.c_2, listener as net.sydalor.android.c.b_2)
            23 -> net.sydalor.android.c.c_2.a(target as net.sydalor.android.c.b_2.a_2, payload as net.sydalor.android.v0.l, listener as net.sydalor.android.c.b_2)
            24 -> net.sydalor.android.c.c_2.a(target as net.sydalor.android.c.b_2.a_2, payload as a0, listener as net.sydalor.android.c.b_2)
            26 -> { target as AnalyticsListener.EventTime; payload as PlaybackParameters; listener as AnalyticsListener;listener.onPlaybackParametersChanged(target, payload) }
            27 -> { target as AnalyticsListener.EventTime; payload as TrackSelectionParameters; listener as AnalyticsListener;listener.onTrackSelectionParametersChanged(target, payload) }
            else -> { target as AnalyticsListener.EventTime; payload as Player.Commands; listener as AnalyticsListener;listener.onAvailableCommandsChanged(target, payload) }
        }
    }

    override fun accept(listener: Any) {
        when (kind) {
            // Kind 1 takes the window index and period id from the dispatcher. Kind 4 reports
            // prepared, and every other kind forwards payload fields h, i and j as the three
            // progress arguments.
            1 -> { target as MediaSourceEventListener.EventDispatcher; payload as MediaLoadData; listener as MediaSourceEventListener;listener.onDownstreamFormatChanged(target.windowIndex, target.mediaPeriodId, payload) }
            4 -> { target as androidx.media3.exoplayer.source.preload.c_2; payload as MediaItem; listener as PreCacheHelper.Listener;listener.onPrepared(target.k.a, payload) }
            else -> { target as androidx.media3.exoplayer.source.preload.c_2; payload as k; listener as PreCacheHelper.Listener;listener.onPreCacheProgress(target.k.a, payload.h, payload.i, payload.j) }
        }
    }

    /**
     * Loads events for the context's own priority first, up to storeConfig.c, then tops the batch
     * up from the other priorities. Finally it attaches stored metadata to each event.
     */
    override fun apply(database: Any): Any {
        target as SQLiteEventStore; payload as TransportContext; database as SQLiteDatabase
        val storeConfig = target.e as net.sydalor.android.lh.a_2; val list = target.e(database, payload, storeConfig.c)
        // Fill the remaining batch with events of the other priorities.
        for (priority in Priority.values()) {
            if (priority != payload.priority) {
                // Example: with a limit of 10 and 7 events loaded, the next priority is asked for
                // 3. If it returns 3, the next pass computes 0 and the loop stops.
                val remaining = storeConfig.c - list.size
                if (remaining <= 0) break
                list.addAll(target.e(database, payload.withPriority(priority), remaining))
            }
        }
        // The selection lists the ids comma-separated with no trailing comma, e.g. ids 4, 9 give
        // "event_id IN (4,9)".
        val map = HashMap<Long, Set<h>>(); val selection = StringBuilder("event_id IN (")
        var i = 0; while (i < list.size) { selection.append(list[i].id); if (i < list.size - 1) selection.append(','); i++ }
        // The cursor over event_id, name and value rows is handed to SQLiteEventStore.g together
        // with a d_2 built on map. Map is then read below as event id to metadata set.
        selection.append(')'); SQLiteEventStore.g(database.query("event_metadata", arrayOf("event_id", "name", "value"), selection.toString(), null, null, null, null), d_2(map, 10))
        val listIterator = list.listIterator()
        // listIterator.set replaces events in place, so list order and size stay the same. Events
        // with no metadata entry are left exactly as queried. Each entry's a and b become a
        // metadata name and value on the rebuilt event.
        while (listIterator.hasNext()) { with(listIterator.next()) { if (map.containsKey(id)) listIterator.set(PersistedEvent.create(id, transportContext, event.toBuilder().apply { map[id]!!.forEach { this.addMetadata(it.a, it.b) } }.build())) } }
        return list
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        target as Executor; payload as Function0<*>
        AtomicBoolean(false).also {
            // The same AtomicBoolean is shared by the cancellation listener and the task run on
            // target. The listener uses the direct executor, so it runs on whichever thread
            // cancels the future.
            completer.addCancellationListener(net.sydalor.android.ia.c_2(it, 1), DirectExecutor.INSTANCE)
            target.execute(net.sydalor.android.ia.d_2(it, completer, payload, 1))
        }
        // The returned value only serves as the future's descriptive tag.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Kind 12 records the payload events as successfully sent. Every other kind treats payload
        // as a map from log source name to an Int drop count.
        when (kind) { 12 -> { target as Uploader; payload as Iterable<PersistedEvent>; target.c.recordSuccess(payload); return null } }
        target as Uploader; val map = payload as HashMap<*,*>
        // Each count is widened to Long and recorded with the INVALID_PAYLOD reason, spelled as
        // the enum constant is.
        for (it in map.entries) { with(target.i) { recordLogEventDropped((it.value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, it.key as String) } }; return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<Any>) {
        // One provider is fanned out to two handlers, target first. If the first throws, the
        // second is never called.
        val h1 = target as Deferred.DeferredHandler<Any>; val h2 = payload as Deferred.DeferredHandler<Any>; h1.handle(provider); h2.handle(provider)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Both the wrapper and the payload view come from construction; only the view and insets
        // vary per call.
        return DefaultInAppMessageViewWrapper.m(target as DefaultInAppMessageViewWrapper, payload as View, view, insets)
    }

    override fun onInitializationCompleted(status: ApsInitializationStatus) {
        // Testing mode is applied before the status is forwarded, so the wrapped listener already
        // sees the configured mode.
        target as ApsInitConfig; payload as ApsInitializationListener; Aps.setTestingMode(target.isTestingMode); payload.onInitializationCompleted(status)
    }

    override fun onProfileResult(result: Boolean) {
        // The result is forwarded together with the stored context to the static
        // POBCacheManager.b.
        POBCacheManager.b(target as POBCacheManager, payload as Context, result)
    }

    override fun run(): Any {
        target as String; payload as Context
        // Target is the first argument to getInstance and the context the second. The flag is
        // cleared under the class lock only after getInstance returns, so an exception leaves it
        // unchanged.
        val instance = AdRegistration.getInstance(target, payload)
        synchronized(ApsMigrationUtil::class.java) { ApsMigrationUtil.c = false }; return instance
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        target as NetworkConnectivityProviderImpl; payload as Context
        `NetworkConnectivityProviderImpl$createBroadcastReceiver$1`(target, emitter).also {
            // The cancellable is built from the context, receiver and target, so disposing the
            // subscription runs it.
            payload.registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)); emitter.setCancellable(net.sydalor.android.nu.b_2(payload, it, target))
            // The current status is emitted immediately, so subscribers get a value without
            // waiting for the first broadcast. This is skipped if the emitter was already
            // disposed.
            if (!emitter.isDisposed) emitter.onNext(NetworkConnectivityProviderImpl.statusOf(target.context))
        }
    }
}
