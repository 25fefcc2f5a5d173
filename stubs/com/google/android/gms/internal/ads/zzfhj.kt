// Stand-in for an obfuscated Google Mobile Ads internal, a tracked ad request (play-services-ads is not served here).
package com.google.android.gms.internal.ads

/** An ad request whose outcome is tracked when [tracked]: whether it succeeded and its failure. */
class zzfhj(private val tracked: Boolean) {
    @JvmField
    var success: Boolean? = null
    @JvmField
    var failure: Throwable? = null

    fun zzg(success: Boolean) {
        this.success = success
    }

    fun zzh(e: Throwable) {
        failure = e
    }

    fun zzk(): Boolean = tracked
}
