package com.torneren.android.feature_widget.data

/** Remote source of the home screen widget's weather data. */
interface WidgetRemoteDataSource
