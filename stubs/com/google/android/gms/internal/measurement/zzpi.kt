// Stand-in for an obfuscated Google Analytics for Firebase measurement flag (play-services-measurement is not served here).
package com.google.android.gms.internal.measurement

/** Phenotype flags of measurement; each off unless its system property ("measurement.zzpi", "measurement.zzpi.zzb") is "true". */
object zzpi {
    @JvmStatic
    fun zza(): Boolean = java.lang.Boolean.getBoolean("measurement.zzpi")

    @JvmStatic
    fun zzb(): Boolean = java.lang.Boolean.getBoolean("measurement.zzpi.zzb")
}
