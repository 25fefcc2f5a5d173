package net.sydalor.android.transform

import com.welredor.android.thirdparty.ThirdPartyDataProvider
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.Flowable

/** Makes the value that [id] selects from the value it is given. */
class ValueFactory(@JvmField val id: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (id) {
        // The segments of a (user id, segments) pair.
        20 -> (arg as Pair<*, *>).second
        // A cached third-party result, marked as read from the cache.
        27 -> Pair(arg as Map<*, *>, ThirdPartyDataProvider.Source.CACHE)
        // After a failed read of the stored usages, an empty list stands in for them.
        29 -> {
            arg as Throwable
            Flowable.just(emptyList<ThirdPartyDataUsageEntity>())
        }
        else -> throw IllegalArgumentException("Unknown id $id")
    }
}
