package com.torneren.android.feature_widget.schedule

/** Schedules the widget's periodic refresh under the work name [workName]. */
class WidgetScheduler(private val workName: String)
