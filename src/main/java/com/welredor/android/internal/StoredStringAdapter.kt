package com.welredor.android.internal

import com.welredor.android.common.NamedRepositoryAdapter

/** The setting [key] of the SDK's [repository] as a [NamedRepositoryAdapter]. */
class StoredStringAdapter(private val repository: SdkRepository, private val key: String) : NamedRepositoryAdapter<String> {
    override fun get(): String? = repository.getString(key)

    override fun getRaw(): String? = get()

    override fun store(value: String) = repository.putString(key, value)
}
