// Stand-in for an obfuscated Google Mobile Ads internal, the ads settings' keys (play-services-ads is not served here).
package com.google.android.gms.internal.ads

/** The ads settings. */
object zzbde {
    /** One setting, read under [key]. */
    class Setting(@JvmField val key: String)

    @JvmField
    val zzfO = Setting("gads:zzfO")
}
