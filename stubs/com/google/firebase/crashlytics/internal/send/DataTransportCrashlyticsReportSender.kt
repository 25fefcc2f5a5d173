// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender (the Firebase SDK is not served here).
package com.google.firebase.crashlytics.internal.send

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform

class DataTransportCrashlyticsReportSender {
    companion object {
        /** The transform that writes reports as JSON before they are sent. */
        @JvmField
        val c = CrashlyticsReportJsonTransform()
    }
}
