package com.torneren.android.feature_widget.domain

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.data.WidgetData
import com.torneren.android.feature_widget.data.WidgetDataStore
import com.torneren.android.feature_widget.data.WidgetRemoteDataSource

/** Widget data fetched from [widgetRemoteDataSource] and kept in [widgetDataStore]. */
class WidgetRepository(
    private val widgetRemoteDataSource: WidgetRemoteDataSource,
    private val widgetDataStore: WidgetDataStore,
) {
    /** The widget data from the remote source. */
    suspend fun getWidgetData(): Either<Throwable, WidgetData> = widgetRemoteDataSource.getWidgetData()

    /** Keeps [widgetData] in the widget data store. */
    fun saveWidgetData(widgetData: WidgetData) {
        widgetDataStore.saveWidgetData(widgetData)
    }
}
