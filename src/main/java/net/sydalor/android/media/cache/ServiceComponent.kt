package net.sydalor.android.media.cache

import com.google.android.gms.measurement.internal.zzpg

/** A component of the measurement service [service]; [zzbb] tells whether it has work to set up. */
abstract class ServiceComponent(@JvmField val service: zzpg) {
    abstract fun zzbb(): Boolean
}
