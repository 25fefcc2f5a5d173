// Stand-in for an obfuscated Google Mobile Ads internal, an ad load failure (play-services-ads is not served here).
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.internal.client.zze

/** A failed ad load: its failure code [zza] and the ad error [zzb]. */
class zzedq(@JvmField val zza: Int, @JvmField val zzb: zze?) : Exception(zzb?.zzb)
