package com.torneren.android.feature_widget.domain

/** Refreshes the widget's data through [widgetRepository]. */
class WidgetDataUpdater(private val widgetRepository: WidgetRepository)
