package com.torneren.android.feature_widget.ui

import android.appwidget.AppWidgetManager
import android.content.Context

/** Pushes freshly built remote views to the widgets through [appWidgetManager]. */
class WidgetUIUpdater(
    context: Context,
    private val appWidgetManager: AppWidgetManager,
    widgetRemoteViewFactory: WidgetRemoteViewFactory,
)
