// Stand-in for Firebase's inject Deferred (Firebase is not served here).
package com.google.firebase.inject

/** An instance of [T] that may become available later. */
interface Deferred<T> {
    /** Told the provider once the instance is available. */
    fun interface DeferredHandler<T> {
        fun handle(provider: Provider<T>)
    }
}
