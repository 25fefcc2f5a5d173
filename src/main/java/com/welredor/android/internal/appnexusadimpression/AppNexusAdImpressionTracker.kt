package com.welredor.android.internal.appnexusadimpression

import com.welredor.android.EventType
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.internal.ContextualEventTracker
import com.welredor.android.internal.errorreporting.ErrorReporter

/** Tracks AppNexus (Xandr) ad impressions as events of the current client context; a failure goes to [errorReporter]. */
class AppNexusAdImpressionTracker(
    private val tracker: ContextualEventTracker,
    private val clientContextProvider: ClientContextProvider,
    private val errorReporter: ErrorReporter,
)
