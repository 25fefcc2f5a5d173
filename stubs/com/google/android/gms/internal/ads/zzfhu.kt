// Stand-in for an obfuscated Google Mobile Ads internal, the ad request tracker (play-services-ads is not served here).
package com.google.android.gms.internal.ads

/** Collects finished requests ([zza]) and reports the collected ones on [zzh]. */
class zzfhu {
    private val pending = mutableListOf<zzfhj>()
    private val reported = mutableListOf<zzfhj>()

    @Synchronized
    fun zza(request: zzfhj) {
        pending.add(request)
    }

    @Synchronized
    fun zzh() {
        reported.addAll(pending)
        pending.clear()
    }

    @Synchronized
    fun getReported(): List<zzfhj> = reported.toList()
}
