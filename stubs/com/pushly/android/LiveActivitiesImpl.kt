// Stand-in for Pushly's LiveActivitiesImpl (the Pushly SDK is not served here).
package com.pushly.android

import com.pushly.android.models.PNLiveActivityHandler

/** Live activities of the SDK: the handler that the app registered for them. */
class LiveActivitiesImpl {
    companion object {
        @Volatile
        private var handler: PNLiveActivityHandler? = null

        /** Log message once live activities are ready on [sdk], naming the handler in place. */
        @JvmStatic
        fun a(sdk: PushSDK): String = "Live activities ready on $sdk with handler $handler"

        /** Registers [activityHandler] once [sdk] is ready. */
        @JvmStatic
        fun a(activityHandler: PNLiveActivityHandler, sdk: PushSDK) {
            handler = activityHandler
        }
    }
}
