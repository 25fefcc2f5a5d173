package com.torneren.android.app.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import com.torneren.android.app.application.AppConstants

/**
 * Hands out the app's SharedPreferences file ([AppConstants.PREFS_APP_NAME]), the same one
 * [AppPreferencesStorage] uses.
 */
class SharedPreferencesManager(private val context: Context) {

    fun provideSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(AppConstants.PREFS_APP_NAME, Context.MODE_PRIVATE)
}
