package net.sydalor.android.d1

import android.app.LocaleManager
import android.os.LocaleList

/** LocaleManager helpers of the locales storage (API 33+). */
object l {
    /** Hands [locales] to the framework as the application's locales; [localeManager] is the "locale" service. */
    @JvmStatic
    fun b(localeManager: Any, locales: LocaleList) {
        (localeManager as LocaleManager).applicationLocales = locales
    }
}
