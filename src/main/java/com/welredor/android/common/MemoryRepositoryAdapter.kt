package com.welredor.android.common

import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicReference

/** A [NamedRepositoryAdapter] holding its value in memory, for the values the SDK keeps while it runs. */
class MemoryRepositoryAdapter<T> : NamedRepositoryAdapter<T> {
    private val value = AtomicReference<T?>(null)

    override fun get(): T? = value.get()

    override fun getRaw(): String? = value.get()?.let { Gson().toJson(it) }

    override fun store(value: T) {
        this.value.set(value)
    }
}
