// Stand-in for androidx.profileinstaller's ProfileInstaller (profileinstaller is an AAR, not served here).
package androidx.profileinstaller

import android.content.Context
import java.io.File

object ProfileInstaller {
    private const val RECORD = "profileinstaller_profileWrittenFor_lastUpdateTime.dat"

    /** Records that the profile was written for the app's current install (the package's last update time). */
    @JvmStatic
    fun writeProfile(context: Context) {
        val lastUpdateTime = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        val record = File(context.filesDir, RECORD)
        if (record.exists() && record.readText() == lastUpdateTime.toString()) return
        record.writeText(lastUpdateTime.toString())
    }
}
