package net.sydalor.android.actions

import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId

/** Engine actions that are timed, selected by [id]: 10 moves the engine of [first] to another user. */
class TrackingAction(
    val id: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (id) {
            10 -> (first as StateSyncEngineStateTracker).updateUser(
                second as UserIdAndSessionId,
                third as Map<String, List<String>>,
                fourth as LookalikeData,
            )
            else -> throw IllegalArgumentException("Unknown tracking action $id")
        }
        return Unit
    }
}
