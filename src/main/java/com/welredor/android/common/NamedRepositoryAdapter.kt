package com.welredor.android.common

/** A single stored value under one name: get returns what store last put, or null. */
interface NamedRepositoryAdapter<T> {
    fun get(): T?

    fun store(value: T)
}
