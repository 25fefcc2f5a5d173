package com.torneren.android.feature_widget.ui

import android.appwidget.AppWidgetManager
import android.content.Context

/** Pushes freshly built remote views to the widgets through [appWidgetManager]. */
class WidgetUIUpdater(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val widgetRemoteViewFactory: WidgetRemoteViewFactory,
)
