/*
 * Decides whether the installed app version meets the Android minimum in the app config, comparing
 * both as semantic versions and reporting any failure as Left rather than throwing.
 */
package com.torneren.android.app.application

import com.github.zafarkhaja.semver.Version
import com.hearst.android.hub.Either
import com.torneren.android.app.application.appconfig.AppConfigManager

class CheckAppVersionSupported(
    private val appConfigManager: AppConfigManager,
    private val getAppInformation: GetAppInformation
) {

    fun execute(): Either<Throwable, Boolean> {
        val appConfig = appConfigManager.getAppConfig()

        // A null config or a missing field becomes empty, which the blank check below turns into
        // Left.
        val minimumVersionRequired = appConfig?.platform_support?.android_min ?: ""

        return if (minimumVersionRequired.isBlank()) {
            Either.Left(IllegalStateException("Could not verify the minimum version that the app should support."))
        } else {
            try {
                val androidVersion = Version.valueOf(getAppInformation.execute().appVersionName)
                val minVersion = Version.valueOf(minimumVersionRequired)
                // Equal versions pass: app 5.8.17 against a minimum of 5.9.0 gives Right(false),
                // and against 5.8.17 gives Right(true).
                Either.Right(androidVersion.greaterThanOrEqualTo(minVersion))
            } catch (e: Exception) {
                Either.Left(
                    IllegalStateException(
                        "Could not verify the minimum version that the app should support.",
                        e
                    )
                )
            }
        }
    }
}
