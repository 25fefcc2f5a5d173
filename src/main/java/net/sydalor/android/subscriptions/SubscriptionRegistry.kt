package net.sydalor.android.subscriptions

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps subscribers by key and hands each result to the subscribers of its key. */
class SubscriptionRegistry {
    private val subscribers = ConcurrentHashMap<String, MutableList<(Any?) -> Unit>>()

    fun subscribe(key: String, subscriber: (Any?) -> Unit) {
        subscribers.getOrPut(key) { CopyOnWriteArrayList() }.add(subscriber)
    }

    fun handleResult(result: ResultCallback) {
        subscribers[result.key]?.forEach { it(result.value) }
    }

    /** The [value] that came for [key]. */
    class ResultCallback(val key: String, val value: Any?) : net.sydalor.android.callbacks.ResultCallback
}
