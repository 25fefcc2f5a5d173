/*
 * One object implements eleven callback interfaces, so a caller hands it over as whichever
 * interface it needs, and the method that interface calls does the work on target. The display
 * callback, the five-argument apply, a, attachCompleter and construct ignore kind and cast target
 * at once. The one-argument apply, execute, invoke, test and then switch on kind, and each has an
 * else branch that takes every value it does not list. The adapter keeps no state beyond its two
 * constructor values, and a target of the wrong type fails with ClassCastException at the first
 * cast.
 */
package net.sydalor.android.dispatch3

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.Display

import androidx.browser.trusted.TrustedWebActivityServiceConnection
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.u
import androidx.mediarouter.media.x

import arrow.core.Tuple5

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator

import io.reactivex.functions.Function5
import io.reactivex.functions.Predicate

import java.io.File
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

import net.sydalor.android.core.Controller
import net.sydalor.android.core.Events
import net.sydalor.android.core.ModelUpdate
import net.sydalor.android.core.StateUpdate
import net.sydalor.android.display.DisplayTracker
import net.sydalor.android.display.DisplayUpdate
import net.sydalor.android.events.ListenerQueue
import net.sydalor.android.filters.FilterFunction
import net.sydalor.android.interaction.InteractionUpdate
import net.sydalor.android.storage.StorageFunction
import net.sydalor.android.storage.StoredPair
import net.sydalor.android.tracking.TrackingUpdate
import net.sydalor.android.trusted.ConnectionHolder
import net.sydalor.android.tuples.TupleFunction

/**
 * Single class that backs several callback interfaces. [kind] selects the behaviour
 * a call performs and [target] holds the captured object it works on.
 */
class MultiTargetAdapter(@JvmField val target: Any?,
    @JvmField val kind: Int,
) : ObjectConstructor<Any?>,
    u,
    SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>,
    DisplayTracker.Watcher.Callback,
    StorageFunction<Any?, Any?>,
    Predicate<Any>,
    Function5<Any, Any, Any, Any, Any, Any>,
    ListenerQueue.Event<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    ListenerSet.Event<Any?> {

    /**
     * Forwards every display change to the tracker held in target; kind is not consulted.
     */
    override fun onDisplayChanged(display: Display) {
        (target as DisplayTracker).onDisplay(display)
    }

    override fun apply(
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any,
        p5: Any,
    ): Tuple5<*, *, *, *, *> {
        // The tuple comes from the wrapped function, which must itself return a Tuple5, or the
        // cast on the return throws.
        val tupleFunction = target as TupleFunction
        return tupleFunction.invoke(p1, p2, p3, p4, p5) as Tuple5<*, *, *, *, *>
    }

    /**
     * Passes all three arguments unchanged to h on the target's i field; the collection is neither
     * filtered nor copied here.
     */
    override fun a(
        controller: MediaRouteProvider.DynamicGroupRouteController,
        descriptor: MediaRouteDescriptor,
        collection: Collection<*>,
    ) {
        (target as x).i.h(controller, descriptor, collection)
    }

    /**
     * Kind 9 expects an SQLiteDatabase and every other kind a Cursor. Both paths return null, so
     * the work shows only as side effects on the database or on the target map.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            9 -> {
                val store = target as SQLiteEventStore
                val database = input as SQLiteDatabase
                val encoding: Encoding = SQLiteEventStore.g
                // Deletes every row of log_event_dropped before stamping the upload time, so after
                // both statements the dropped-event table is empty and last_metrics_upload_ms
                // holds the new time.
                val deleteStatement = database.compileStatement("DELETE FROM log_event_dropped")
                deleteStatement.execute()
                // The time is concatenated into the SQL text rather than bound. getTime() yields a
                // long, so the statement reads like SET last_metrics_upload_ms=12345.
                val updateStatement =
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.c.getTime())
                updateStatement.execute()
                return null
            }

            else -> {
                // Groups the (string, string) rows of the cursor by the id in the first column.
                @Suppress("UNCHECKED_CAST")
                val pairsById = target as HashMap<Long, MutableSet<StoredPair>>
                // The cursor is read from its current position and is not closed here, so the
                // caller owns it. Column 0 must hold a long id, and columns 1 and 2 hold strings.
                val cursor = input as Cursor
                val encoding: Encoding = SQLiteEventStore.g
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // Example: rows (5,a,b), (5,c,d) and (7,e,f) leave the map as 5 →
                    // {(a,b),(c,d)} and 7 → {(e,f)}. An id already present from earlier calls
                    // keeps its set and gains the new pairs.
                    var set = pairsById.get(id)
                    if (set == null) {
                        set = HashSet<StoredPair>()
                        pairsById.put(id, set)
                    }
                    set.add(StoredPair(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    /**
     * Resolves the future from the connection state. State 0 parks the completer, 1 completes it
     * with the bound service, 2 and 3 throw, and any other value is reported as invalid.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val holder = target as ConnectionHolder
        val state = holder.state
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    throw IllegalStateException("Service has been disconnected.")
                }
                if (state != 3) {
                    throw IllegalStateException("Connection state is invalid")
                }
                // State 3 rethrows the exception stored on the holder, so the cause reaches the
                // caller unchanged.
                throw holder.failure
            }
            val service: TrustedWebActivityServiceConnection = holder.service
                ?: throw IllegalStateException("ConnectionHolder state is incorrect.")
            completer.set(service)
        } else {
            // In state 0 the completer is only queued; nothing in this method completes it.
            holder.pendingCompleters.add(completer)
        }
        // The returned string is the future's debug tag. It reads the state after any queuing, for
        // example "ConnectionHolder, state = 0".
        return "ConnectionHolder, state = " + holder.state
    }

    override fun construct(): Any? {
        val clz = target as Class<*>
        try {
            // UnsafeAllocator builds the object without running any constructor, so its fields
            // keep their default values. Any exception it throws is wrapped with the type name,
            // and the original is kept as the cause.
            return UnsafeAllocator.INSTANCE.newInstance(clz)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $clz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    /**
     * Runs as a SynchronizationGuard critical section. Kinds 2 and 4 return what the store gives
     * back, while kind 3 and the default return null.
     */
    override fun execute(): Any? {
        when (kind) {
            2 -> {
                val decorated = target as ClientHealthMetricsStore
                return decorated.loadClientMetrics()
            }

            3 -> {
                val uploader = target as Uploader
                uploader.i.resetClientMetrics()
                return null
            }

            4 -> {
                val eventStore = target as EventStore
                return eventStore.cleanUp()
            }

            else -> {
                val workInitializer = target as WorkInitializer
                // Each context from b.loadActiveContexts() is passed to c.schedule with the fixed
                // second argument 1; an empty list schedules nothing.
                for (c in workInitializer.b.loadActiveContexts()) {
                    workInitializer.c.schedule(c, 1)
                }
                return null
            }
        }
    }

    /**
     * Kinds 16 to 21 hand the listener to Controller's notifyListener helpers, and 23 to 28 call
     * one Player.Listener method with the captured value. Any kind without its own branch, 22
     * included, reaches the VideoSize branch.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            16 -> {
                Controller.notifyListener(target as StateUpdate, p1 as Events.Listener)
            }

            17 -> {
                Controller.Relay.notifyListener(target as ModelUpdate, p1 as Events.Listener)
            }

            18 -> {
                Controller.Relay.notifyListener(target as DisplayUpdate, p1 as Events.Listener)
            }

            19 -> {
                // The listener receives the enclosing controller's current state.
                val relay = target as Controller.Relay
                val listener = p1 as Events.Listener
                // currentState is read each time a listener is called, not when the adapter was
                // built.
                listener.onStateChanged(relay.`this$0`.currentState)
            }

            20 -> {
                Controller.Relay.notifyListener(target as TrackingUpdate, p1 as Events.Listener)
            }

            21 -> {
                Controller.Relay.notifyListener(target as InteractionUpdate, p1 as Events.Listener)
            }

            23 -> {
                val current = target as MediaMetadata
                val listener = p1 as Player.Listener
                listener.onMediaMetadataChanged(current)
            }

            24 -> {
                val current = target as AudioAttributes
                val listener = p1 as Player.Listener
                listener.onAudioAttributesChanged(current)
            }

            25 -> {
                val current = target as TrackSelectionParameters
                val listener = p1 as Player.Listener
                listener.onTrackSelectionParametersChanged(current)
            }

            26 -> {
                val current = target as CueGroup
                val listener = p1 as Player.Listener
                listener.onCues(current)
            }

            27 -> {
                val exoPlayer = target as androidx.media3.exoplayer.i
                val listener = p1 as Player.Listener
                // Unlike kind 23, which passes a captured MediaMetadata, this reads b.V from the
                // target each time a listener is called.
                listener.onMediaMetadataChanged(exoPlayer.b.V)
            }

            28 -> {
                val current = target as Metadata
                val listener = p1 as Player.Listener
                listener.onMetadata(current)
            }

            else -> {
                val current = target as VideoSize
                val listener = p1 as Player.Listener
                listener.onVideoSizeChanged(current)
            }
        }
    }

    /**
     * Both branches delegate to the same FilterFunction, whose result must be a Boolean or the
     * cast throws.
     */
    override fun test(p1: Any): Boolean {
        when (kind) {
            13 -> {
                val filter = target as FilterFunction
                return filter.invoke(p1) as Boolean
            }

            else -> {
                val filter = target as FilterFunction
                return filter.invoke(p1) as Boolean
            }
        }
    }

    /**
     * Kind 6 never reads target. Kinds 7 and 11 ignore the task's outcome, and the default chains
     * a SuccessContinuation.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            6 -> {
                return if (task.isSuccessful) {
                    val result = task.getResult() as CrashlyticsReportWithSessionId
                    Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
                    val reportFile: File = result.reportFile
                    // The report counts as enqueued even if its file can't be deleted: a failed
                    // delete only logs a warning, and TRUE is still returned.
                    if (reportFile.delete()) {
                        Logger.getLogger().d("Deleted report file: " + reportFile.getPath())
                    } else {
                        Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.getPath())
                    }
                    java.lang.Boolean.TRUE
                } else {
                    Logger.getLogger()
                        .w("Crashlytics report could not be enqueued to DataTransport", task.getException())
                    // A failed enqueue leaves the report file in place and returns FALSE instead
                    // of throwing.
                    java.lang.Boolean.FALSE
                }
            }

            7 -> {
                val countDownLatch = target as CountDownLatch
                val executor: ExecutorService = Utils.a
                // The latch is released whatever the task's outcome, and a failed task's exception
                // is never looked at.
                countDownLatch.countDown()
                return null
            }

            11 -> {
                val runnable = target as Runnable
                runnable.run()
                // The runnable runs on the thread that calls then. The result is a finished task
                // holding null, so anything chained on it can go on at once.
                return Tasks.forResult<Any?>(null)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = target as SuccessContinuation<Any?, Any?>
                // Success passes the result to the wrapped continuation and returns its task. A
                // failure becomes a failed task with the same exception, and a task with neither
                // result nor exception, which is a cancelled one, becomes a cancelled task.
                return if (task.isSuccessful) {
                    continuation.then(task.getResult())
                } else if (task.getException() != null) {
                    Tasks.forException<Any?>(task.getException()!!)
                } else {
                    Tasks.forCanceled<Any?>()
                }
            }
        }
    }
}
