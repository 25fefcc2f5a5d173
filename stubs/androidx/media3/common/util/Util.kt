// Stand-in for media3's Util (media3-common is an AAR, not served here).
package androidx.media3.common.util

import android.content.res.Resources

object Util {
    /** Narrows [value] to non-null without checking it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> castNonNull(value: T?): T = value as T

    /** The system's locales as lower-case language tags, the preferred one first (e.g. "en-us"). */
    @JvmStatic
    fun getSystemLanguageCodes(): Array<String> =
        Resources.getSystem().configuration.locales.toLanguageTags().split(",")
            .map { it.replace('_', '-').lowercase() }.toTypedArray()

    /** [numerator] as a percentage of [denominator] (exactly 100 when they are equal). */
    @JvmStatic
    fun percentFloat(numerator: Long, denominator: Long): Float =
        if (denominator != 0L && numerator == denominator) 100f else numerator.toFloat() / denominator * 100
}
