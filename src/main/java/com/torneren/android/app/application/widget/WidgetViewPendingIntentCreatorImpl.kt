package com.torneren.android.app.application.widget

import com.torneren.android.feature_widget.ui.WidgetViewPendingIntentCreator

/** Creates the pending intents opened by taps on the weather widget. */
class WidgetViewPendingIntentCreatorImpl : WidgetViewPendingIntentCreator
