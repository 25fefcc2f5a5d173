// Stand-in for Crashlytics' CrashlyticsReport (the Firebase SDK is not served here).
package com.google.firebase.crashlytics.internal.model

/** The report of one app session that Crashlytics sends. */
class CrashlyticsReport(
    val sdkVersion: String,
    val gmpAppId: String,
    val platform: Int,
    val installationUuid: String,
    val buildVersion: String,
    val displayVersion: String,
)
