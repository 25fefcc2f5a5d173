// Stand-in for an obfuscated Play services measurement internal, its flag registry (play-services-measurement is not served here).
package com.google.android.gms.measurement.internal

/** The measurement flags. */
object zzfy {
    /** The system properties that the measurement flags are read from. */
    @JvmField
    val a: List<String> = listOf(
        "measurement.zzrb.zzb", "measurement.zzpc.zza", "measurement.zzpc.zzam", "measurement.zzpc.zzan",
        "measurement.zzqp.zze", "measurement.zzqp.zzf", "measurement.zzqp.zzg", "measurement.zzqp.zzh",
        "measurement.zzqp.zzi", "measurement.zzpl.zzb", "measurement.zzqs.zza", "measurement.zzow.zza",
        "measurement.zzpr.zzc", "measurement.zzqg.zza", "measurement.zzrh.zza", "measurement.zzqp.zzb",
        "measurement.zzqp.zzc", "measurement.zzpl.zza", "measurement.zzqv.zza", "measurement.zzqd.zza",
        "measurement.zzre.zza",
    )
}
