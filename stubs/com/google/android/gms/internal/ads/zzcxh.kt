// Stand-in for an obfuscated Google Mobile Ads internal, an ad load listener (play-services-ads is not served here).
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.internal.client.zze

/** Hears an ad load's failure (by code, by error, by code and message) or its success [zzd]. */
interface zzcxh {
    fun zza(i: Int)
    fun zzb(error: zze?)
    fun zzc(i: Int, s: String?)
    fun zzd()
}
