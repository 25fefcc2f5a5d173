// Stand-in for androidx.core's LocaleListCompat (androidx.core is an AAR, not served here).
package androidx.core.os

import android.os.LocaleList

/** A list of locales over the platform's LocaleList. */
class LocaleListCompat private constructor(private val list: LocaleList) {
    fun isEmpty(): Boolean = list.isEmpty

    companion object {
        @JvmStatic
        fun getEmptyLocaleList(): LocaleListCompat = LocaleListCompat(LocaleList.getEmptyLocaleList())

        @JvmStatic
        fun forLanguageTags(tags: String): LocaleListCompat = LocaleListCompat(LocaleList.forLanguageTags(tags))
    }
}
