/*
 * Maps single values for reactive pipelines, each caseIndex choosing one small conversion. The
 * conversions turn identity pairs into a user-changed flag, connectivity statuses into booleans,
 * elapsed times into initialisation metrics, stored event entities into events, and query-state
 * map entries into their parts. Other cases pass their argument to static helpers. An instance
 * made with the secondary constructor holds a manager and tracker, ignores caseIndex, and records
 * every argument as engine inputs.
 */
package net.sydalor.android.sync

import android.animation.Animator
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.EngineInputs
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.android.metrics.Metric
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.queryengine.queries.QueryStates
import com.pushly.android.LiveActivitiesImpl
import com.pushly.android.M
import com.pushly.android.PNSettingsManager
import com.pushly.android.PushSDK
import com.pushly.android.Y
import com.pushly.android.appmessages.x
import kotlinx.serialization.json.JsonBuilder

/**
 * Stateless lambda bodies, selected by [caseIndex].
 */
class LambdaDispatcher(
    val caseIndex: Int,
) : (Any?) -> Any? {
    /** The state-sync manager and engine-state tracker that a capturing body uses; null for the stateless ones. */
    private var captured: Pair<StateSyncManager, StateSyncEngineStateTracker>? = null

    /** Capturing bodies: [caseIndex] 1 records the engine's inputs after an identity or session change. */
    constructor(manager: StateSyncManager, tracker: StateSyncEngineStateTracker, caseIndex: Int) : this(caseIndex) {
        captured = manager to tracker
    }

    /** Records the user, third-party segments and lookalike data of a zipped engine input in the tracker. */
    private fun recordEngineInputs(tracker: StateSyncEngineStateTracker, inputs: EngineInputs) {
        // Only the user id is taken from userIdAndSessionId; the session id of the inputs is not
        // passed on.
        tracker.updateData(
            inputs.userIdAndSessionId.userId,
            inputs.thirdPartyData,
            inputs.lookalikeData,
            // The tracked segments are not part of these inputs, so the tracker keeps its own.
            tracker.data?.trackedSegments ?: emptySet(),
        )
    }
    override fun invoke(o: Any?): Any? {
        // A non-null captured pair short-circuits the switch, so a capturing instance with any
        // caseIndex returns Unit after updating the tracker, and its argument must be
        // EngineInputs.
        captured?.let { (_, tracker) -> return recordEngineInputs(tracker, o as EngineInputs) }
        when (this.caseIndex) {
            0 -> {
                val pair = o as Pair<*, *>
                val previous = pair.first as UserIdAndSessionId
                val current = pair.second as UserIdAndSessionId
                // The flag compares user ids only: previous u1 and current u1 with a new session
                // gives (current, false), while u1 then u2 gives (current, true).
                return Pair(current, current.userId != previous.userId)
            }
            1 -> {
                val status = o as NetworkConnectivityProvider.Status
                // Any status other than NOT_CONNECTED counts as connected; cases 2 and 5 repeat
                // this same test.
                return status != NetworkConnectivityProvider.Status.NOT_CONNECTED
            }
            2 -> {
                val status = o as NetworkConnectivityProvider.Status
                return status != NetworkConnectivityProvider.Status.NOT_CONNECTED
            }
            3 -> {
                val time = o as Long
                // Wraps an elapsed time into an initialisation metric. StateSyncTrackingLambda
                // passes LambdaDispatcher(3) and LambdaDispatcher(7) to trackTime, and case 9
                // builds the same metric.
                return Metric.initialisationTime(time)
            }
            4 -> {
                val data = o as String
                return "Fetched segment information"
            }
            5 -> {
                val status = o as NetworkConnectivityProvider.Status
                return status != NetworkConnectivityProvider.Status.NOT_CONNECTED
            }
            6 -> {
                val config = o as SdkConfiguration
                return config.eventsCacheSizeLimit
            }
            7 -> {
                val time = o as Long
                return Metric.initialisationTime(time)
            }
            8 -> {
                val eventEntities = o as List<EventEntity>
                // Converts stored rows to events one by one, keeping list order and size;
                // StateSyncManagerLambda case 7 applies it to a user's processed events.
                return eventEntities.map { it.mapToEvent() }
            }
            9 -> {
                val time = o as Long
                return Metric.initialisationTime(time)
            }
            10 -> {
                val pair = o as Pair<*, *>
                val first = pair.first
                val queryStates = pair.second as QueryStates
                // Only the second element is checked, by a cast that throws ClassCastException
                // when it is not QueryStates; the first passes through as it is.
                return Pair(first, queryStates)
            }
            11 -> {
                val pushSDK = o as PushSDK
                // Cases 11 to 22 and 26 only cast the argument and hand it to a static helper,
                // returning whatever that helper returns.
                return LiveActivitiesImpl.Companion.a(pushSDK)
            }
            12 -> {
                val pushSDK = o as PushSDK
                return M.a(pushSDK)
            }
            13 -> {
                val pushSDK = o as PushSDK
                return M.b(pushSDK)
            }
            14 -> {
                val jsonBuilder = o as JsonBuilder
                return PNSettingsManager.a(jsonBuilder)
            }
            15 -> {
                val throwable = o as Throwable
                return PushSDK.a(throwable)
            }
            16 -> {
                val throwable = o as Throwable
                return PushSDK.Companion.b(throwable)
            }
            17 -> {
                val throwable = o as Throwable
                return PushSDK.Companion.a(throwable)
            }
            18 -> {
                val pushSDK = o as PushSDK
                return Y.b(pushSDK)
            }
            19 -> {
                val pushSDK = o as PushSDK
                return Y.a(pushSDK)
            }
            20 -> {
                val pushSDK = o as PushSDK
                return com.pushly.android.d_2.b(pushSDK)
            }
            21 -> {
                val pushSDK = o as PushSDK
                return com.pushly.android.d_2.a(pushSDK)
            }
            22 -> {
                val height = o as Double
                return BannerJavascriptInterface.i(height)
            }
            23 -> {
                val entry = o as Map.Entry<String, QueryState>
                // Cases 23 to 25 each read one part of a query-state map entry: its key, whether
                // it is a segment, or its segment result.
                return entry.key
            }
            24 -> {
                val entry = o as Map.Entry<String, QueryState>
                return entry.value.isSegment
            }
            25 -> {
                val entry = o as Map.Entry<String, QueryState>
                return entry.value.segmentResult()
            }
            26 -> {
                val data = o as String
                return x.b(data)
            }
            27 -> {
                val animation = o as Animator
                return Unit
            }
            28 -> {
                val animation = o as Animator
                return Unit
            }
        }
        // Negative indexes and indexes above 28 end here, so such an instance fails with
        // ClassCastException unless its argument is an SdkConfiguration.
        val configuration = o as SdkConfiguration
        return configuration.enrichmentTimeout
    }
}
