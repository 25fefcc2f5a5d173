// Stand-in for an obfuscated Google Mobile Ads internal, the holder of the ads settings (play-services-ads is not served here).
package com.google.android.gms.ads.internal.client

import com.google.android.gms.internal.ads.zzbde

/** The ads settings; each is off unless its system property (the setting's key) is "true". */
class zzbd private constructor() {
    /** The value of [setting]. */
    fun zzb(setting: zzbde.Setting): Any? = java.lang.Boolean.getBoolean(setting.key)

    companion object {
        private val instance = zzbd()

        @JvmStatic
        fun zzc(): zzbd = instance
    }
}
