// Stand-in for an obfuscated Google Analytics for Firebase measurement flag (play-services-measurement is not served here).
package com.google.android.gms.internal.measurement

/** A phenotype flag of measurement; off unless the system property "measurement.zzpi" is "true". */
object zzpi {
    @JvmStatic
    fun zza(): Boolean = java.lang.Boolean.getBoolean("measurement.zzpi")
}
