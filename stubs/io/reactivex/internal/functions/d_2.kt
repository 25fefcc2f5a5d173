// Stand-in for an obfuscated RxJava-internal error handler (a repackaged copy, not in the served rxjava jar).
package io.reactivex.internal.functions

/** Receives the error of a task that failed off the caller's thread. */
fun interface d_2 {
    fun a(error: Throwable)
}
