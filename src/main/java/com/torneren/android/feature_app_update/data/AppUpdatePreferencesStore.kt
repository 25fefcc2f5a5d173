package com.torneren.android.feature_app_update.data

import android.content.SharedPreferences

/** Keeps the in-app update bookkeeping in the app's shared preferences. */
class AppUpdatePreferencesStore(private val sharedPreferences: SharedPreferences)
