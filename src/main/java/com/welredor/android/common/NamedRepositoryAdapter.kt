package com.welredor.android.common

/** A single stored value under one name: get returns what store last put, or null. */
interface NamedRepositoryAdapter<T> {
    fun get(): T?

    fun store(value: T)

    /** The value as it is stored (its JSON), or null when there is none. */
    fun getRaw(): String?
}
