package com.torneren.android.feature_widget.ui

/** Creates the pending intents that the widget's views open. */
interface WidgetViewPendingIntentCreator
