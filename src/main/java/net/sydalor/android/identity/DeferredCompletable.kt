package net.sydalor.android.identity

import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.LookalikeData
import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Callable
import net.sydalor.android.dispatch6.ConsumerAdapter
import net.sydalor.android.dispatch7.SwitchingFunction1
import net.sydalor.android.sync.StateSyncManagerLambda

/**
 * The state sync of a started [engine], built on each subscription; [kind] 1 tells the manager's
 * tracker the data the engine started with, for the session's user (SwitchingFunction1 8), then keeps each query-state
 * pair that reaches the manager's subject stored, with its size metric (StateSyncManagerLambda 5),
 * until disposed. The engine's third-party data, lookalike data and segment state are what it
 * started with.
 */
class DeferredCompletable(
    val manager: StateSyncManager,
    val engine: StateSyncEngine,
    val thirdPartyData: Map<*, *>,
    val lookalikeData: LookalikeData,
    val segmentState: Pair<*, *>,
    val kind: Int,
) : Callable<CompletableSource> {
    override fun call(): CompletableSource = when (kind) {
        1 -> manager.b.sessionIdObservable().firstOrError()
            .doOnSuccess { user ->
                val tracked = (segmentState.second as Set<*>).mapNotNullTo(LinkedHashSet()) { it.toString().toIntOrNull() }
                manager.u?.let { SwitchingFunction1(it, 8).invoke(Triple(thirdPartyData, lookalikeData, user.userId to tracked)) }
            }
            .ignoreElement()
            .andThen(manager.a.doOnNext(ConsumerAdapter(StateSyncManagerLambda(manager, 5), 0)).ignoreElements())
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
