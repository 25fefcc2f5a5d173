/*
 * Keeps the subscriptions map as one JSON string in shared preferences. `load` gives an empty map
 * when nothing is stored, when the JSON is the literal null, or when parsing fails. `save` writes
 * the whole map again each time.
 */
package com.torneren.android.app.push

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.torneren.android.app.application.AppConstants

/** [UserPushSubscriptions.LocalStore] keeping the subscriptions as JSON in [sharedPreferences]. */
class UserPushSubscriptionsStoreImpl(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
) : UserPushSubscriptions.LocalStore {

    override fun load(): Map<String, Boolean> {
        val json = sharedPreferences.getString(AppConstants.PREF_PUSH_SUBSCRIPTIONS, null) ?: return emptyMap()
        return try {
            // The LinkedHashMap type token keeps the alert ids in their stored order.
            gson.fromJson<Map<String, Boolean>>(json, object : TypeToken<LinkedHashMap<String, Boolean>>() {}.type)
                ?: emptyMap()
        } catch (e: JsonParseException) {
            emptyMap()
        }
    }

    override fun save(subscriptions: Map<String, Boolean>) {
        // Each save also sets the modified flag, even when the map has not changed.
        sharedPreferences.edit()
            .putString(AppConstants.PREF_PUSH_SUBSCRIPTIONS, gson.toJson(subscriptions))
            .putBoolean(AppConstants.PREF_PUSH_SUBSCRIPTIONS_MODIFIED, true)
            .apply()
    }
}
