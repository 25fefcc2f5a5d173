package com.torneren.android.app.push

import com.braze.IBrazeNotificationFactory

/** Builds the app's Braze push notifications. */
class HTVBrazeReceiver : IBrazeNotificationFactory
