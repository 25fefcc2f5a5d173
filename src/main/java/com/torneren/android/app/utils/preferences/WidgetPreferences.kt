package com.torneren.android.app.utils.preferences

import com.google.gson.Gson
import com.hearst.magnumapi.network.model.data.WidgetData
import com.torneren.android.feature_widget.data.WidgetDataStore

/**
 * Home screen widget data kept in the preferences storage.
 */
class WidgetPreferences(private val storage: BasePreferencesStorage) : WidgetDataStore {

    /** Keeps [widgetData] as JSON under the widget data key. */
    override fun saveWidgetData(widgetData: WidgetData) {
        storage.putString(KEY_WIDGET_DATA, Gson().toJson(widgetData))
    }

    private companion object {
        const val KEY_WIDGET_DATA = "widget_data"
    }
}
