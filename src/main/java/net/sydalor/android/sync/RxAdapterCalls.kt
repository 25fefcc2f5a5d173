package net.sydalor.android.sync

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import net.sydalor.android.mappers.MapFunctionAdapter

// The untyped function adapter's result is a Maybe, Single, Completable or Observable that only the
// call site knows; these overloads let the Rx operators of this package take it as that source.

@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.switchMapMaybe(mapper: MapFunctionAdapter): Observable<Any> =
    switchMapMaybe { value: T -> mapper.apply(value) as MaybeSource<Any> }

@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.flatMapSingle(mapper: MapFunctionAdapter): Observable<Any> =
    flatMapSingle { value: T -> mapper.apply(value) as SingleSource<Any> }

@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.flatMapCompletable(mapper: MapFunctionAdapter): Completable =
    flatMapCompletable { value: T -> mapper.apply(value) as CompletableSource }

@Suppress("UNCHECKED_CAST")
fun <T : Any> Single<T>.flatMap(mapper: MapFunctionAdapter): Single<Any> =
    flatMap { value: T -> mapper.apply(value) as SingleSource<Any> }

@Suppress("UNCHECKED_CAST")
fun <T : Any> Single<T>.flatMapCompletable(mapper: MapFunctionAdapter): Completable =
    flatMapCompletable { value: T -> mapper.apply(value) as CompletableSource }
