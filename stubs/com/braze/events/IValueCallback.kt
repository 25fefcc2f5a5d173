// Stand-in for Braze's value callback interface (the real SDK is not served here).
package com.braze.events

/** Receives a value that Braze hands over asynchronously. */
interface IValueCallback<T> {
    fun onSuccess(value: T)
}
