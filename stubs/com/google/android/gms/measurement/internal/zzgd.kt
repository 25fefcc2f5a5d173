// Stand-in for an obfuscated Play services measurement internal, the callback that receives a result list (play-services-measurement is not served here).
package com.google.android.gms.measurement.internal

/** Receives the list that a measurement call delivers. */
abstract class zzgd {
    abstract fun zze(list: List<*>?)
}
