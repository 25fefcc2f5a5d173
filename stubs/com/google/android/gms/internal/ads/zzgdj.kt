// Stand-in for an obfuscated Google Mobile Ads internal, a future callback (play-services-ads is not served here).
package com.google.android.gms.internal.ads

/** Hears a future's result [zzb] or its failure [zza]. */
interface zzgdj<V> {
    fun zzb(result: V)
    fun zza(e: Throwable)
}
