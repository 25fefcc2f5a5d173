// Stand-in for Braze's IFireOnceEventSubscriber (the real SDK is not served here).
package com.braze.events

/** Subscriber that Braze calls for the first matching event only. */
interface IFireOnceEventSubscriber<T> {
    fun trigger(param: T)
}
