package net.sydalor.android.di

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import net.sydalor.android.tracking.FunctionWrapper

/** Hands a [FunctionWrapper] whose function gives a CompletableSource to Flowable.flatMapCompletable. */
internal fun <T : Any> Flowable<T>.flatMapCompletable(mapper: FunctionWrapper): Completable =
    flatMapCompletable { value -> mapper.apply(value) as CompletableSource }
