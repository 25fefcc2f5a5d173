package net.sydalor.android.d1

import android.os.LocaleList

/** Locale-list helpers of the locales storage (API 24+). */
object k {
    /** The locale list that the comma-separated BCP 47 [tags] name. */
    @JvmStatic
    fun a(tags: String): LocaleList = LocaleList.forLanguageTags(tags)
}
