package com.torneren.android.app.utils.preferences

/**
 * Key-value storage the preference classes are built on. A value read under a key that holds
 * nothing gives the default passed in.
 */
interface BasePreferencesStorage {
    fun getString(key: String, defaultValue: String?): String?

    /** Stores [value] under [key]; null removes the key. */
    fun putString(key: String, value: String?)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun getInt(key: String, defaultValue: Int): Int

    fun putInt(key: String, value: Int)
}
