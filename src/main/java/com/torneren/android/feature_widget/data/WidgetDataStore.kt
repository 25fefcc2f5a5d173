package com.torneren.android.feature_widget.data

import com.hearst.magnumapi.network.model.data.WidgetData

/** Stored data of the home screen widget. */
interface WidgetDataStore {
    /** Keeps [widgetData] as the widget's data, replacing what was kept before. */
    fun saveWidgetData(widgetData: WidgetData)
}
