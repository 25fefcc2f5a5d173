package com.welredor.android.internal

import android.content.Context

/** The SDK's stored settings (a SharedPreferences file); [clear] removes them all. */
class SdkRepository(context: Context) {
    private val preferences = context.getSharedPreferences("welredor_sdk", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().commit()
    }
}
