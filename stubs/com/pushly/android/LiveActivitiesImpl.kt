// Stand-in for Pushly's LiveActivitiesImpl (the Pushly SDK is not served here).
package com.pushly.android

import com.pushly.android.models.ContentState
import com.pushly.android.models.PNLiveActivityHandler

/** Live activities of the SDK: the handler that the app registered for them. */
class LiveActivitiesImpl {
    companion object {
        @Volatile
        private var handler: PNLiveActivityHandler? = null

        /** Log message once live activities are ready on [sdk], naming the handler in place. */
        @JvmStatic
        fun a(sdk: PushSDK): String = "Live activities ready on $sdk with handler $handler"

        /** Log message of an update of the live activity [activityId] to [contentState] on [sdk]. */
        @JvmStatic
        fun a(activityId: String?, event: String?, contentState: ContentState?, sdk: PushSDK): String =
            "Live activity $activityId $event with $contentState on $sdk"

        /** Registers [activityHandler] once [sdk] is ready. */
        @JvmStatic
        fun a(activityHandler: PNLiveActivityHandler, sdk: PushSDK) {
            handler = activityHandler
        }
    }
}

/** The companion of [LiveActivitiesImpl] under its JVM name. */
typealias `LiveActivitiesImpl$Companion` = LiveActivitiesImpl.Companion
