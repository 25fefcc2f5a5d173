// Stand-in for Play Core's AppUpdateInfo (the Play Core library is not served here).
package com.google.android.play.core.appupdate

/**
 * What the Play Store says of an update of the app: whether one is out ([isUpdateTypeAllowed], for
 * either type), its version code and how many days it has been out (null when none is).
 */
class AppUpdateInfo(
    private val updateAvailable: Boolean,
    private val versionCode: Int,
    private val stalenessDays: Int?,
) {
    fun availableVersionCode(): Int = versionCode

    fun clientVersionStalenessDays(): Int? = stalenessDays

    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean = updateAvailable
}
