package com.torneren.android.app.notification_router

import android.os.Bundle
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.DeeplinkSolver
import net.sydalor.android.callbacks.MultiCaseLambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Screen opened by a tapped push notification: it logs the push's campaign and hands the push's
 * deeplink to [deeplinkSolver], then closes.
 */
class NotificationRouterActivity : HTVActivity(), KoinComponent {

    val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()

    val deeplinkSolver: DeeplinkSolver by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deeplink = intent.data
        if (deeplink != null) MultiCaseLambda(this, 11)(deeplink) else finish()
    }
}
