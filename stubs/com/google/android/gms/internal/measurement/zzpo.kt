// Stand-in for an obfuscated Google Analytics for Firebase measurement flag (play-services-measurement is not served here).
package com.google.android.gms.internal.measurement

/** A phenotype flag of measurement; off unless the system property "measurement.zzpo" is "true". */
object zzpo {
    @JvmStatic
    fun zzb(): Boolean = java.lang.Boolean.getBoolean("measurement.zzpo")
}
