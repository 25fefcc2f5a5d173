package net.sydalor.android.tasks

import com.welredor.android.thirdparty.api.model.ThirdPartyDataUsageBody
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import java.util.concurrent.Callable

/** Builds the value that [id] selects from [target] when it is called. */
@Suppress("UNCHECKED_CAST")
class CallableWrapper(@JvmField val target: Any?, @JvmField val id: Int) : Callable<Any?> {
    override fun call(): Any? = when (id) {
        2 -> {
            val usage = target as ThirdPartyDataUsageEntity
            ThirdPartyDataUsageBody(usage.userId, usage.time, usage.tpdSegments)
        }
        // The fetch that the enrichment source defers to its subscription.
        7 -> (target as () -> Any?).invoke()
        // The captured value itself; a null one makes Maybe.fromCallable complete empty.
        8 -> target
        else -> throw IllegalArgumentException("Unknown id $id")
    }
}
