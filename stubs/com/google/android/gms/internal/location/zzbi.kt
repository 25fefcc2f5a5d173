// Stand-in for an obfuscated Google Play services location internal (play-services-location is not served here).
package com.google.android.gms.internal.location

import com.google.android.gms.common.api.Api

/** The location API's client key. */
object zzbi {
    @JvmField
    val a: Api.ClientKey<zzdz> = Api.ClientKey()
}
