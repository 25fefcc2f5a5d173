// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (the Firebase SDK is not served here).
package com.google.firebase.crashlytics.internal.model.serialization

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import org.json.JSONObject

/** Writes a report as the JSON that Crashlytics sends. */
class CrashlyticsReportJsonTransform {
    fun reportToJson(report: CrashlyticsReport): String =
        JSONObject()
            .put("sdkVersion", report.sdkVersion)
            .put("gmpAppId", report.gmpAppId)
            .put("platform", report.platform)
            .put("installationUuid", report.installationUuid)
            .put("buildVersion", report.buildVersion)
            .put("displayVersion", report.displayVersion)
            .toString()
}
