package net.sydalor.android.rxbridge

import io.reactivex.Completable

/** Error handlers merged into one class: [index] 17 ends the stream normally, dropping the error. */
class IndexedLambda(val index: Int) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? = when (index) {
        17 -> Completable.complete()
        else -> throw IllegalStateException("No handler of index $index")
    }
}
