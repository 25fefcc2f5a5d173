package net.sydalor.android.callbacks5

import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.io.IOException
import kotlin.jvm.internal.TypeReference
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import net.sydalor.android.callbacks2.SwitchedLambda
import net.sydalor.android.engine.RxFunctionAdapter
import okhttp3.internal.cache.DiskLruCache

/*
 * Library internals that DispatchFunction1 calls under their compiled names, where the served
 * library keeps them private, and the calls that hand a dispatcher to a library typed more
 * narrowly than the dispatcher's (Any?) -> Any?.
 */

/** The journal sink's failure handler: okhttp's DiskLruCache notes that its journal has errors. */
@Suppress("UNUSED_PARAMETER")
internal fun DiskLruCache.Companion.a(cache: DiskLruCache, e: IOException) {
    DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }.setBoolean(cache, true)
}

/** The stdlib's TypeReference.asString(convertPrimitiveToWrapper), as KType rendering uses it. */
internal fun TypeReference.a(convertPrimitiveToWrapper: Boolean): String =
    TypeReference::class.java.getDeclaredMethod("asString", Boolean::class.java)
        .apply { isAccessible = true }
        .invoke(this, convertPrimitiveToWrapper) as String

/** Resumes with the CompletableSource that [fallback] (an adapter whose branch gives one) makes of the error. */
internal fun Completable.onErrorResumeNext(fallback: RxFunctionAdapter): Completable =
    onErrorResumeNext { error -> fallback.apply(error) as CompletableSource }

/** Runs [handler] (a dispatcher branch that gives nothing) once the job completes, with its cause. */
internal fun Job.invokeOnCompletion(handler: SwitchedLambda): DisposableHandle =
    invokeOnCompletion { cause -> handler(cause) }
