package com.torneren.android.app.utils.preferences

import com.torneren.android.feature_widget.data.WidgetDataStore

/**
 * Home screen widget data kept in the preferences storage.
 */
class WidgetPreferences(private val storage: BasePreferencesStorage) : WidgetDataStore
