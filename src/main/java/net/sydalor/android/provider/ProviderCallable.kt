package net.sydalor.android.provider

import com.welredor.android.engine.StateSyncManager
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.Single
import com.welredor.queryengine.queries.QueryStates
import net.sydalor.android.dispatch7.SwitchingFunction1
import retrofit2.HttpException

/** Runs the step [id] selects on the two values it captured and the value it is given. */
class ProviderCallable(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (id) {
        6 -> {
            val processor = first as ThirdPartyDataEventProcessorImpl
            val eventLimit = second as Int?
            val events = arg as List<EventEntity>
            // The insert runs on subscription and emits the new row ids.
            Single.fromCallable { processor.eventDao.insertEvents(eventLimit, *events.toTypedArray()) }
        }
        7 -> {
            val publisher = first as ThirdPartyDataUsagePublisher
            val usage = second as ThirdPartyDataUsageEntity
            val error = arg as Throwable
            // A client error would be rejected again, so the usage is dropped; other failures keep
            // it stored for a later attempt.
            if (error is HttpException && error.code() in 400..499) {
                publisher.thirdPartyDataDao.deleteUsage(usage)
            }
            Unit
        }
        25 -> {
            val manager = first as StateSyncManager
            val userIdAndSessionId = second as UserIdAndSessionId
            val events = (arg as Triple<*, *, *>).second as List<*>
            manager.logger.v { "Starting the engine for ${userIdAndSessionId.userId} with ${events.size} processed events" }
            Unit
        }
        26 -> {
            val manager = first as StateSyncManager
            val userId = second as String
            val queryStates = arg as QueryStates
            // The user's processed events, with the query states kept for the user (SwitchingFunction1 10 pairs them).
            manager.eventDao.processedEventsForUser(userId).map { SwitchingFunction1(queryStates, 10).invoke(it) }
        }
        else -> throw IllegalArgumentException("Unknown id $id")
    }
}
