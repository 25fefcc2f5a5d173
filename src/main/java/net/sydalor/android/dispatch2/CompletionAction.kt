package net.sydalor.android.dispatch2

import com.welredor.android.engine.StateSyncManager
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.functions.Action

/** Runs the step [id] selects on the two values it captured when a stream ends. */
class CompletionAction(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Action {
    override fun run() {
        when (id) {
            3 -> {
                // A published usage is no longer kept.
                (first as ThirdPartyDataUsagePublisher).thirdPartyDataDao.deleteUsage(second as ThirdPartyDataUsageEntity)
            }
            4 -> {
                // The state sync of the engine in first was disposed.
                (second as StateSyncManager).logger.v { "State sync of $first stopped" }
            }
            else -> throw IllegalArgumentException("Unknown id $id")
        }
    }
}
