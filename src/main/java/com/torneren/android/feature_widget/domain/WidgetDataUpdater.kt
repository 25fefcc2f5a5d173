package com.torneren.android.feature_widget.domain

/** Refreshes the widget's data through [repository]. */
class WidgetDataUpdater(val repository: WidgetRepository)
