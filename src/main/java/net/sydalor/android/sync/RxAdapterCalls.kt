package net.sydalor.android.sync

import io.reactivex.MaybeSource
import io.reactivex.Observable
import net.sydalor.android.mappers.MapFunctionAdapter

// The untyped function adapter's result is a source that only the call site knows; this overload
// lets the Rx operator of this package take it as that source (Kotlin can't infer it otherwise).

@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.switchMapMaybe(mapper: MapFunctionAdapter): Observable<Any> =
    switchMapMaybe { value: T -> mapper.apply(value) as MaybeSource<Any> }
