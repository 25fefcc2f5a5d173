// Stand-in for Firebase's data collection setting store (Firebase is not served here).
package com.google.firebase.internal

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.events.Publisher

/** The app's data collection setting, kept in the preferences of its persistence key. */
class DataCollectionConfigStorage(context: Context, persistenceKey: String, @JvmField val publisher: Publisher?) {
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.google.firebase.common.prefs:$persistenceKey", Context.MODE_PRIVATE)
}
