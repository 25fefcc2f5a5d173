// Stand-in for an obfuscated Google Play services location internal, a current-location request (play-services-location is not served here).
package com.google.android.gms.location

/** A current-location request; [zza] gives the default one (balanced power, no age limit). */
class zzac private constructor(val priority: Int, val maxUpdateAgeMillis: Long) {
    companion object {
        @JvmStatic
        fun zza(): zzac = zzac(102, Long.MAX_VALUE)
    }
}
