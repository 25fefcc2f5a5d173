package net.sydalor.android.cache

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import net.sydalor.android.sync.MappingAdapter

/**
 * Hands a MappingAdapter, typed (Any) -> Any, to Single.flatMapMaybe, which wants a mapper typed
 * to give a MaybeSource; the adapter's kind decides what its delegate gives.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Single<T>.flatMapMaybe(mapper: MappingAdapter): Maybe<Any> =
    flatMapMaybe { value -> mapper.apply(value) as MaybeSource<Any> }
