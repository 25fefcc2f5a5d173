package com.torneren.android.feature_widget.data

/** Stored data of the home screen widget. */
interface WidgetDataStore
