package com.torneren.android.feature_widget.domain

import com.torneren.android.feature_widget.data.WidgetDataStore
import com.torneren.android.feature_widget.data.WidgetRemoteDataSource

/** Widget data fetched from [widgetRemoteDataSource] and kept in [widgetDataStore]. */
class WidgetRepository(
    private val widgetRemoteDataSource: WidgetRemoteDataSource,
    private val widgetDataStore: WidgetDataStore,
)
