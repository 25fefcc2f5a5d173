// Stand-in for an obfuscated Google Mobile Ads internal, an ad source (play-services-ads is not served here).
package com.google.android.gms.internal.ads

/** An ad source named [zza]. */
class zzedp(@JvmField val zza: String)
