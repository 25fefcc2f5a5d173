/*
 * Turns a stream of engines into sync-input tuples by running StateSyncManagerLambda case 4 for
 * each engine. flatMapSingle merges the results as they finish, so their order can differ from the
 * order of the engines.
 */
package net.sydalor.android.sync

import arrow.core.Tuple4
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import net.sydalor.android.dispatch6.IndexedFunctionAdapter

/**
 * Maps each engine emission to the data needed to sync its state.
 */
class StateSyncTransformer(
    val manager: StateSyncManager
) : ObservableTransformer<StateSyncEngine, Tuple4<*, *, *, *>> {
    override fun apply(upstream: Observable<StateSyncEngine>): ObservableSource<Tuple4<*, *, *, *>> {
        return upstream.flatMapSingle(
            IndexedFunctionAdapter(StateSyncManagerLambda(manager, 4), 16)
        )
    }
}
