/*
 * Packs up to three untyped arguments with an integer kind and, when invoked as a no-argument
 * function, switches on that kind to run one of many unrelated small actions. These include event
 * tracking and log messages, database connection setup, work updates and progress writes,
 * certificate chain cleaning, lifecycle-gated callbacks and feed item navigation. Each branch
 * casts arg1, arg2 and arg3 to the types it expects, so a caller must pair a kind with arguments
 * in the matching slots or invoke fails at a cast. The constructors differ only in parameter
 * order; the last one fixes kind to 13.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.dispatch

import android.net.ConnectivityManager
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.buildTrace
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.BaseRoomConnectionManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.constraints.a
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.WorkProgressUpdater
import com.braze.Braze
import com.braze.communication.e_2
import com.braze.configuration.CachedConfigurationProvider
import com.braze.enums.GeofenceTransitionType
import com.braze.events.IValueCallback
import com.braze.models.inappmessage.IInAppMessage
import com.braze.requests.d_2
import com.hearst.magnumapi.network.model.content.support.MediaStub
import com.hearst.magnumapi.network.model.unit.HurricaneThreatMeterUnit
import com.hearst.magnumapi.network.model.unit.OnAirPromoUnit
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feed.views.OnAirPromoViewHolder
import com.torneren.android.app.feed.views.StoryViewHolder
import com.torneren.android.app.feed.views.gridbox.GridBoxItemViewHolder
import com.torneren.android.app.feed.views.gridbox.GridBoxType
import com.torneren.android.app.feed.views.hurricane.HurricaneThreatMeterViewHolder
import com.torneren.android.app.feed.views.tab.TabUnitItemViewHolder
import com.torneren.android.app.feed.views.tab.TabViewHolder
import com.welredor.android.EventProperties
import com.welredor.android.EventTrackerImpl
import com.welredor.android.EventType
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.event.EnrichmentSourceProvider
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.internal.EventTrackerSyntax
import com.welredor.android.internal.VideoTrackerSyntax
import com.welredor.android.logging.ActivationType
import com.welredor.android.logging.CohortType
import com.welredor.android.state.PersistedState
import com.welredor.queryengine.queries.QueryStates
import com.pushly.android.models.PNNotification
import kotlin.jvm.internal.Ref
import net.sydalor.android.di.CallbackDispatcher
import net.sydalor.android.identity.LazyMessageSupplier
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import org.json.JSONObject
import java.security.cert.Certificate
import java.util.UUID

class TaskThunk : () -> Any? {
    /**
     * Selects the branch in invoke: 0 to 28 each have their own branch, and any other value,
     * negative ones included, falls to the segment-size message.
     */
    val kind: Int
    /**
     * arg1 to arg3 hold whatever their kind expects; nothing checks them before the cast inside
     * invoke.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(arg1: Any?, arg2: Any?, kind: Int, arg3: Any?) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Positional order here is arg1, arg3, arg2, kind, unlike the first constructor, so call sites
     * must follow this order rather than the field names.
     */
    constructor(arg1: Any?, arg3: Any?, arg2: String?, kind: Int) {
        this.kind = kind
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg2 = arg2
    }

    /**
     * Same fields again with arg2 first; the kind still comes last.
     */
    constructor(arg2: String?, arg1: Any?, arg3: Any?, kind: Int) {
        this.kind = kind
        this.arg2 = arg2
        this.arg1 = arg1
        this.arg3 = arg3
    }

    /**
     * Matches kind 13, where arg2 and arg3 are the user and session ids and arg1 is the segment
     * set printed in the updateUser message.
     */
    constructor(arg2: String?, arg1: Set<*>?, arg3: String?) {
        this.kind = 13
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg1 = arg1
    }

    /**
     * Reads only the immutable fields, so invoking one instance twice repeats the same action with
     * the same arguments.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> return PNNotification.a(this.arg1 as PNNotification, this.arg2 as String, this.arg3 as String)
            1 -> {
                val syntax = this.arg1 as EventTrackerSyntax
                val eventName = this.arg2 as String
                val provider = this.arg3 as ClientContextProvider
                // Client info and view id are read from the provider when the thunk runs, not when
                // it is built, so the event carries the context current at invoke time.
                syntax.contextualEventTracker().track(eventName, provider.clientInfo(), provider.viewId(), EventType.SERVER_SIDE)
                return Unit
            }
            2 -> {
                val syntax = this.arg1 as VideoTrackerSyntax
                val tracker = this.arg2
                val id = this.arg3 as Long?
                syntax.logger.i(null, LazyMessageSupplier(10, tracker, id))
                syntax.queueFunction(CallbackDispatcher(syntax, tracker, 5, id))
                return Unit
            }
            3 -> {
                val manager = this.arg1 as BaseRoomConnectionManager
                val driverWrapper = this.arg3 as BaseRoomConnectionManager.DriverWrapper
                val fileName = this.arg2 as String
                // If b is already set, opening throws at once with the recursive-initialization
                // message.
                if (manager.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                } else {
                    return driverWrapper.a.open(fileName).also { open ->
                        if (!manager.a) {
                            try {
                                manager.b = true
                                manager.configureDatabase(open)
                            } finally {
                                manager.b = false
                            }
                        } else {
                            manager.configurationConnection(open)
                        }
                    }
                }
            }
            // Kinds 4 and 5 reach different overloads of the same call, picked by the static type
            // that arg3 is cast to.
            4 -> return d_2.a(this.arg1 as d_2, this.arg3 as com.braze.models.response.c_2, this.arg2 as String)
            5 -> return d_2.a(this.arg1 as d_2, this.arg3 as IInAppMessage, this.arg2 as String)
            6 -> {
                val impl = this.arg1 as WorkManagerImpl
                val workName = this.arg2 as String
                val request = this.arg3 as WorkRequest
                val dao = impl.workDatabase.workSpecDao()
                val workSpecIdAndStatesForName = dao.getWorkSpecIdAndStatesForName(workName)
                // More than one spec under the name means a chain, which this update path rejects.
                if (workSpecIdAndStatesForName.size > 1) {
                    throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                } else {
                    val firstOrNull = workSpecIdAndStatesForName.firstOrNull()
                    // With no existing entry under the name, the request is simply enqueued as new
                    // work under KEEP.
                    if (firstOrNull == null) {
                        val enqueueNew = listOf(request)
                        EnqueueRunnable.enqueue(
                            WorkContinuationImpl(impl, workName, ExistingWorkPolicy.KEEP, enqueueNew)
                        )
                        return Unit
                    } else {
                        val workSpec = dao.getWorkSpec(firstOrNull.id)
                        if (workSpec == null) {
                            throw IllegalStateException("WorkSpec with " + firstOrNull.id + ", that matches a name \"" + workName + "\", wasn't found")
                        }
                        // The stored spec must be periodic; a one-time spec makes the update
                        // throw.
                        if (!workSpec.isPeriodic) {
                            throw UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                        }
                        // A cancelled entry is deleted and the request enqueued as if the name
                        // were unused.
                        if (firstOrNull.state == WorkInfo.State.CANCELLED) {
                            dao.delete(firstOrNull.id)
                            val enqueueNew = listOf(request)
                            EnqueueRunnable.enqueue(
                                WorkContinuationImpl(impl, workName, ExistingWorkPolicy.KEEP, enqueueNew)
                            )
                            return Unit
                        } else {
                            // Otherwise the request's spec is copied onto the existing id, and
                            // that copy goes to WorkerUpdater together with processor, database,
                            // configuration, schedulers and the request's tags.
                            val workSpecWithoutWorker = request.workSpec.copy(id = firstOrNull.id)
                            WorkerUpdater.a(impl.processor, impl.workDatabase, impl.configuration, impl.schedulers, workSpecWithoutWorker, request.tags)
                            return Unit
                        }
                    }
                }
            }
            7 -> {
                val cohortType = this.arg1 as CohortType
                val activationType = this.arg2 as ActivationType
                val ids = this.arg3 as List<*>
                val cohortName = cohortType.cohortName
                val activationName = activationType.activationName
                val prefix = "Welredor $cohortName appended to $activationName Ad request: "
                val suffix = "${cohortType.cohortName} list is empty"
                val joinedIds = ids.joinToString()
                // Example: ids [3, 7] end the text with "3, 7"; an empty list, or one holding only
                // an empty string, ends it with "<cohortName> list is empty".
                val joined = if (joinedIds.isNotEmpty()) joinedIds else suffix
                return prefix + joined
            }
            // Argument slots differ from their order in the call: arg2 is the name, arg1 the
            // properties, arg3 the third value.
            8 -> return EventTrackerImpl.trackedMessage(this.arg2 as String, this.arg1 as EventProperties, this.arg3)
            9 -> {
                val ref = this.arg1 as Ref.BooleanRef
                val manager = this.arg2 as ConnectivityManager
                val callback = this.arg3 as androidx.work.impl.constraints.a_2
                // The shared flag gates unregistering, so a callback never marked as registered is
                // not passed to unregisterNetworkCallback.
                if (ref.element) {
                    Logger.get().debug(a, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
            10 -> return Braze.e1(this.arg2 as String, this.arg1 as GeofenceTransitionType, this.arg3 as Braze)
            11 -> return Braze.t1(this.arg1 as List<*>, this.arg2 as Braze, this.arg3 as IValueCallback<*>)
            12 -> return e_2.a(this.arg1 as com.braze.requests.util.c_2, this.arg2 as Map<String, String>, this.arg3 as JSONObject)
            13 -> {
                val userId = this.arg2 as String
                val sessionId = this.arg3 as String
                // Example: userId u1, sessionId s1 and segments {a} give "JAVASCRIPT:
                // updateUser(userId = u1, sessionId = s1, segments = [a])".
                return "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = ${this.arg1 as Set<*>})"
            }
            14 -> return CachedConfigurationProvider.c(this.arg1 as com.braze.configuration.d_2, this.arg2 as String, this.arg3)
            // Compares the given query states against the state stored in the persisted snapshot
            // and returns calculateDelta's result.
            15 -> return (this.arg1 as StateSyncEngineStateTracker).calculateDelta(this.arg2 as QueryStates, (this.arg3 as PersistedState).state)
            16 -> {
                val unit = this.arg1 as OnAirPromoUnit
                val holder = this.arg2 as OnAirPromoViewHolder
                val activity = this.arg3 as HTVActivity
                // Navigation happens only when the unit has media; without it the call does
                // nothing.
                unit.media?.let {
                    holder.navigator.value.startBrowseDetailActivity(activity, it)
                }
                return Unit
            }
            // Kinds 17, 26 and 27 perform the same detail navigation for three different holder
            // types.
            17 -> {
                val holder = this.arg1 as StoryViewHolder
                val activity = this.arg2 as HTVActivity
                val stub = this.arg3 as MediaStub
                holder.navigator.value.startBrowseDetailActivity(activity, stub)
                return Unit
            }
            18 -> {
                val groupAnchor = this.arg1 as Anchor?
                val slotWriter = this.arg2 as SlotWriter
                val context = this.arg3 as OperationErrorContext
                if (groupAnchor != null) {
                    // A null anchor leaves the writer where it is, so the trace is built from its
                    // current position.
                    slotWriter.seek(groupAnchor)
                }
                val operationGroupTrace = buildTrace(slotWriter)
                val lastOrNull = operationGroupTrace.lastOrNull()
                // The last group in the trace supplies the source location; an empty trace gives
                // null and the creation trace is then left unchanged.
                val sourceLocation = if (lastOrNull != null) {
                    lastOrNull.groupOffset
                } else {
                    null
                }
                var creationStackTrace = context.buildStackTrace(sourceLocation)
                if (sourceLocation != null && !creationStackTrace.isEmpty()) {
                    val composeStackTraceFrame = creationStackTrace.first() as ComposeStackTraceFrame
                    // Replace the first frame's offset with the one of the operation group
                    creationStackTrace = listOf(composeStackTraceFrame.copy(groupOffset = sourceLocation)) + creationStackTrace.drop(1)
                }
                // Example: a group trace ending at offset 12 plus creation frames f1, f2 yields
                // the group frames, then f1 with offset 12, then f2.
                return operationGroupTrace + creationStackTrace
            }
            19 -> {
                val updater = this.arg1 as WorkProgressUpdater
                val uuid = this.arg2 as UUID
                val data = this.arg3 as Data
                val tag = WorkProgressUpdater.c
                Logger.get().debug(tag, "Updating progress for " + uuid + " (" + data + ")")
                val workDatabase = updater.a
                // Lookup, state check and insert share one transaction; endTransaction in the
                // finally commits only if setTransactionSuccessful was reached, so the
                // missing-spec throw leaves nothing written.
                workDatabase.beginTransaction()
                var id = uuid.toString()
                try {
                    val workSpec = workDatabase.workSpecDao().getWorkSpec(id)
                    if (workSpec != null) {
                        // Progress is stored only for RUNNING work; other states log a warning yet
                        // still mark the transaction successful and return null.
                        if (workSpec.state === WorkInfo.State.RUNNING) {
                            val workProgress = WorkProgress(id, data)
                            workDatabase.workProgressDao().insert(workProgress)
                        } else {
                            Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($uuid) is not in a RUNNING state.")
                        }
                        workDatabase.setTransactionSuccessful()
                        return null
                    }
                    // Reached only when no spec exists for the id.
                    throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                } catch (th: Throwable) {
                    // Every failure here, the throw above included, is logged and then rethrown to
                    // the caller.
                    Logger.get().error(tag, "Error updating Worker progress", th)
                    throw th
                } finally {
                    workDatabase.endTransaction()
                }
            }
            // Uses the pinner's chain cleaner for host arg2 when one is set, otherwise the given
            // list as is; every entry is then cast to X509Certificate.
            20 -> return ((this.arg1 as CertificatePinner).certificateChainCleaner?.clean(this.arg3 as List<Certificate>, this.arg2 as String) ?: this.arg3 as List<Certificate>).map { it as java.security.cert.X509Certificate }
            21 -> return com.braze.events.d_2.a(this.arg1 as com.braze.events.d_2, this.arg2 as Class<*>, this.arg3)
            22 -> {
                val holder = this.arg1 as GridBoxItemViewHolder
                val type = this.arg2 as GridBoxType
                val stub = this.arg3 as MediaStub
                holder.onItemClick.invoke(type, stub)
                return Unit
            }
            23 -> {
                val unit = this.arg1 as HurricaneThreatMeterUnit
                val holder = this.arg2 as HurricaneThreatMeterViewHolder
                val activity = this.arg3 as HTVActivity
                // A non-blank external URL wins over the article; an article id of 0 means none,
                // so with neither nothing opens.
                if (!unit.externalUrl.isBlank()) {
                    holder.navigator.value.launchBrowser(activity, unit.externalUrl)
                } else if (unit.articleCoid != 0) {
                    holder.navigator.value.startArticleDetailActivity(activity, unit.articleCoid)
                }
                return Unit
            }
            // Here the cleaner must be present; the chain comes from the handshake's peer
            // certificates and the host from the address URL.
            24 -> return (this.arg1 as CertificatePinner).certificateChainCleaner!!.clean((this.arg2 as Handshake).peerCertificates, (this.arg3 as Address).url.host)
            25 -> {
                val lifecycleOwner = this.arg1 as LifecycleOwner
                val state = this.arg2 as Lifecycle.State
                val function = this.arg3 as () -> Any?
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(state)) {
                    function.invoke()
                }
                return Unit
            }
            26 -> {
                val holder = this.arg1 as TabUnitItemViewHolder
                val activity = this.arg2 as HTVActivity
                val stub = this.arg3 as MediaStub
                holder.navigator.value.startBrowseDetailActivity(activity, stub)
                return Unit
            }
            27 -> {
                val holder = this.arg1 as TabViewHolder
                val activity = this.arg2 as HTVActivity
                val stub = this.arg3 as MediaStub
                holder.navigator.value.startBrowseDetailActivity(activity, stub)
                return Unit
            }
            28 -> {
                val provider = this.arg1 as EnrichmentSourceProvider
                val clientInfo = this.arg2 as ClientInfo
                val properties = this.arg3 as EventProperties
                // Looks up contextual information for the client's URL together with the event
                // properties and returns what that source produces.
                return provider.contextualInformationSource.contextualInformationSingle(clientInfo.url, properties)
            }
            else -> {
                val stateArgument = this.arg2 as String
                val processor = this.arg1 as SegmentEventProcessorImpl
                val segments = this.arg3 as Set<*>
                // Old size is read from the processor's current segments and new size from the
                // passed set, e.g. 4 current and 2 given yield "old size: 4, new size: 2"; only
                // the message is built, the processor is left unchanged.
                val oldSize = processor.segments.size
                val newSize = segments.size
                return "SegmentEventProcessor::setSegmentState($stateArgument) - old size: $oldSize, new size: $newSize"
            }
        }
    }
}
