package com.torneren.android.app.utils.preferences

/**
 * The Firebase user properties last sent, kept in the preferences storage.
 */
class FirebaseUserPropertiesPreferences(private val storage: BasePreferencesStorage)
