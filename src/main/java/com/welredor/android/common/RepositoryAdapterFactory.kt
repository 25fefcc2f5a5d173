package com.welredor.android.common

import android.content.Context
import com.google.gson.Gson
import com.welredor.android.internal.errorreporting.ErrorReporter

/**
 * Makes the repositories of the SDK's kept values: each one stores its value as JSON under its
 * key's name in the SDK's shared preferences of [context], written by [gson]; a value that can't
 * be read back is reported to [errorReporter] and read as missing.
 */
class RepositoryAdapterFactory(
    @JvmField val context: Context,
    @JvmField val gson: Gson,
    @JvmField val errorReporter: ErrorReporter,
) {
    private val preferences by lazy { context.getSharedPreferences("welredor_sdk", Context.MODE_PRIVATE) }

    /** The repository of [key]'s value. */
    fun <T> create(key: RepositoryKey<T>): NamedRepositoryAdapter<T> = object : NamedRepositoryAdapter<T> {
        override fun get(): T? {
            val raw = getRaw() ?: return null
            return try {
                gson.fromJson<T>(raw, key.type)
            } catch (e: RuntimeException) {
                errorReporter.report("Reading the stored ${key.name}", e)
                null
            }
        }

        override fun store(value: T) {
            val editor = preferences.edit()
            if (value == null) editor.remove(key.name) else editor.putString(key.name, gson.toJson(value, key.type))
            editor.apply()
        }

        override fun getRaw(): String? = preferences.getString(key.name, null)
    }
}
