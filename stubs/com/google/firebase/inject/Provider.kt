// Stand-in for Firebase's inject Provider (Firebase is not served here).
package com.google.firebase.inject

/** Gives an instance of [T] on each get. */
fun interface Provider<T> {
    fun get(): T
}
