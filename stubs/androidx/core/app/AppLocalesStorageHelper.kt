// Stand-in for androidx.core's AppLocalesStorageHelper (androidx.core is an AAR, not served here).
package androidx.core.app

import android.content.Context
import java.io.File

object AppLocalesStorageHelper {
    private const val FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
    private val LOCALES = Regex("""application_locales="([^"]*)"""")

    /** The locale tags that the app's locales record file holds, or "" when there is no record. */
    @JvmStatic
    fun readLocales(context: Context): String {
        val file = File(context.filesDir, FILE)
        if (!file.exists()) return ""
        return LOCALES.find(file.readText())?.groupValues?.get(1) ?: ""
    }
}
