// Stand-in for an obfuscated Google Analytics for Firebase measurement flag (play-services-measurement is not served here).
package com.google.android.gms.internal.measurement

/**
 * Phenotype flags of measurement, read from system properties "measurement.zzpc.<name>": [zza] is off
 * unless "true"; [zzam] and [zzan] are numbers, 0 when unset.
 */
object zzpc {
    @JvmStatic
    fun zza(): Boolean = java.lang.Boolean.getBoolean("measurement.zzpc.zza")

    @JvmStatic
    fun zzam(): Long = java.lang.Long.getLong("measurement.zzpc.zzam", 0L)

    @JvmStatic
    fun zzan(): Long = java.lang.Long.getLong("measurement.zzpc.zzan", 0L)
}
