package com.torneren.android.app.application.deeplink

import com.braze.IBrazeDeeplinkHandler
import com.torneren.android.app.utils.DeeplinkSolver

/** Braze deeplink handler that leaves app deeplinks to the [DeeplinkSolver]. */
class HTVBrazeDeeplinkHandler(private val deeplinkSolver: DeeplinkSolver) : IBrazeDeeplinkHandler
