// Stand-in for an obfuscated Google Mobile Ads internal, an ad error (play-services-ads is not served here).
package com.google.android.gms.ads.internal.client

/** An ad error: code [zza], message [zzb], domain [zzc], its cause [zzd] and response info [zze]. */
class zze(
    @JvmField val zza: Int,
    @JvmField val zzb: String?,
    @JvmField val zzc: String?,
    @JvmField val zzd: zze?,
    @JvmField val zze: Any?,
)
