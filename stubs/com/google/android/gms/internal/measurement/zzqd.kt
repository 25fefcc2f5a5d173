// Stand-in for an obfuscated Google Analytics for Firebase measurement flag (play-services-measurement is not served here).
package com.google.android.gms.internal.measurement

/** Phenotype flags of measurement; each is off unless its system property ("measurement.zzqd.<name>") is "true". */
object zzqd {
    @JvmStatic
    fun zza(): Boolean = java.lang.Boolean.getBoolean("measurement.zzqd.zza")
}
