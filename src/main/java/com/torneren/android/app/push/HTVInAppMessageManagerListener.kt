package com.torneren.android.app.push

import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DeeplinkSolver

/** Handles Braze in-app messages: their deeplinks and the user properties they set. */
class HTVInAppMessageManagerListener(
    deeplinkSolver: DeeplinkSolver,
    firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
    dispatchers: CoroutineDispatcherProvider,
) : IInAppMessageManagerListener
