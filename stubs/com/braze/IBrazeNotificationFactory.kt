// Stand-in for Braze's IBrazeNotificationFactory, the app hook that builds push notifications (the real SDK is not served here).
package com.braze

interface IBrazeNotificationFactory
