package net.sydalor.android.sync

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.engine.StateSyncEngine
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import net.sydalor.android.mappers.MapFunctionAdapter

// The untyped function adapter's result is a source that only the call site knows; these overloads
// let the Rx operators of this package take it as that source (Kotlin can't infer it otherwise).

@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.switchMapMaybe(mapper: MapFunctionAdapter): Observable<Any> =
    switchMapMaybe { value: T -> mapper.apply(value) as MaybeSource<Any> }

@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.flatMap(mapper: MapFunctionAdapter): Single<Any> =
    flatMap { value: T -> mapper.apply(value as Any) as SingleSource<Any> }

/** A timer's tick mapped to the source of the engine (StateSyncManagerLambda 6). */
@Suppress("UNCHECKED_CAST")
@JvmName("flatMapTick")
fun Single<Long>.flatMap(mapper: MapFunctionAdapter): Single<StateSyncEngine> =
    flatMap { tick: Long -> mapper.apply(tick) as SingleSource<StateSyncEngine> }

fun <T> Single<T>.flatMapCompletable(mapper: MapFunctionAdapter): Completable =
    flatMapCompletable { value: T -> mapper.apply(value as Any) as CompletableSource }

fun <T : Any> Observable<T>.flatMapCompletable(mapper: MapFunctionAdapter): Completable =
    flatMapCompletable { value: T -> mapper.apply(value) as CompletableSource }

@Suppress("UNCHECKED_CAST")
fun <T : Any, R : Any> Observable<T>.flatMapSingle(mapper: MapFunctionAdapter): Observable<R> =
    flatMapSingle { value: T -> mapper.apply(value) as SingleSource<R> }

/** A pair of the user id and its query states, which the call site holds untyped. */
@Suppress("UNCHECKED_CAST")
fun NamedRepositoryAdapter<Pair<String, QueryStates>>.store(pair: Pair<*, *>) = store(pair as Pair<String, QueryStates>)
