package net.sydalor.android.tasks

import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId

/** Starts the engine of [tracker] on [script]: the timed initialisation of the state sync. */
class TrackedAction(
    val tracker: StateSyncEngineStateTracker,
    val script: String,
    val events: List<*>,
    val manager: StateSyncManager,
    val userIdAndSessionId: UserIdAndSessionId,
    val segments: Map<*, *>,
    val lookalikeData: LookalikeData,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        tracker.initialize(
            script,
            events as List<Event>,
            userIdAndSessionId,
            segments as Map<String, List<String>>,
            lookalikeData,
            // The kept query states of another user are not carried over.
            manager.isOtherUser(userIdAndSessionId.userId),
        )
        return Unit
    }
}
