// Stand-in for Play Core's AppUpdateInfo (the Play Core library is not served here).
package com.google.android.play.core.appupdate

/** What the Play Store says of an update of the app: its [availableVersionCode]. */
class AppUpdateInfo(val availableVersionCode: Int)
