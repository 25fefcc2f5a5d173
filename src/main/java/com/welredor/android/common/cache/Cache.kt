package com.welredor.android.common.cache

import java.util.concurrent.atomic.AtomicReference

/** Holds the last value [set] in memory; [get] gives it, or null before the first one. */
class Cache<T : Any> {
    private val value = AtomicReference<T?>(null)

    fun get(): T? = value.get()

    fun set(value: T) {
        this.value.set(value)
    }
}
