// Stand-in for an obfuscated Google Analytics for Firebase measurement flag (play-services-measurement is not served here).
package com.google.android.gms.internal.measurement

/** Phenotype flags of measurement; each is off unless its system property ("measurement.zzqp.<name>") is "true". */
object zzqp {
    @JvmStatic
    fun zzb(): Boolean = java.lang.Boolean.getBoolean("measurement.zzqp.zzb")

    @JvmStatic
    fun zzc(): Boolean = java.lang.Boolean.getBoolean("measurement.zzqp.zzc")

    @JvmStatic
    fun zze(): Boolean = java.lang.Boolean.getBoolean("measurement.zzqp.zze")

    @JvmStatic
    fun zzf(): Boolean = java.lang.Boolean.getBoolean("measurement.zzqp.zzf")

    @JvmStatic
    fun zzg(): Boolean = java.lang.Boolean.getBoolean("measurement.zzqp.zzg")

    @JvmStatic
    fun zzh(): Boolean = java.lang.Boolean.getBoolean("measurement.zzqp.zzh")

    @JvmStatic
    fun zzi(): Boolean = java.lang.Boolean.getBoolean("measurement.zzqp.zzi")
}
