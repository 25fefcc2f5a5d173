// Stand-in for Crashlytics' CrashlyticsReportWithSessionId and Utils (the Firebase SDK is not served here).
package com.google.firebase.crashlytics.internal.common

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A crash report of the session [sessionId], stored in [reportFile]. */
class CrashlyticsReportWithSessionId(val sessionId: String, val reportFile: File)

/** Crashlytics' helpers; [a] is the executor its task callbacks run on. */
object Utils {
    @JvmField
    val a: ExecutorService = Executors.newSingleThreadExecutor()
}
