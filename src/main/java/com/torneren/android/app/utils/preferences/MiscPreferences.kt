package com.torneren.android.app.utils.preferences

/**
 * Settings that belong to no other group, kept in the preferences storage.
 */
class MiscPreferences(private val storage: BasePreferencesStorage)
