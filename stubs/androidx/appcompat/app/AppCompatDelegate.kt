// Stand-in for AppCompat's AppCompatDelegate locale storage statics (appcompat is an AAR, not served here).
package androidx.appcompat.app

import android.content.Context
import android.os.Build
import androidx.core.app.AppLocalesStorageHelper
import androidx.core.os.LocaleListCompat
import com.pubmatic.sdk.common.utility.SdkInitTask
import java.util.concurrent.Executors
import net.sydalor.android.d1.m

abstract class AppCompatDelegate {
    companion object {
        /** The serial executor that the locales storage work runs on. */
        @JvmField
        val b: m = m(Executors.newSingleThreadExecutor())

        /** Whether the stored locales were already synced to the framework. */
        @JvmField
        @Volatile
        var g: Boolean = false

        @Volatile
        private var requestedLocales: LocaleListCompat = LocaleListCompat.getEmptyLocaleList()

        /** The locales the app asked for; empty when it asked for none. */
        @JvmStatic
        fun getApplicationLocales(): LocaleListCompat = requestedLocales

        /** Syncs the stored locales: to the framework once on API 33+, else into the requested locales. */
        @JvmStatic
        fun e(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!g) b.execute(SdkInitTask(context, 1))
            } else if (requestedLocales.isEmpty()) {
                requestedLocales = LocaleListCompat.forLanguageTags(AppLocalesStorageHelper.readLocales(context))
            }
        }
    }
}
