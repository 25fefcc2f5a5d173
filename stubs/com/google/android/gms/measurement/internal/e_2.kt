// Stand-in for an obfuscated Play services measurement internal, a network request (play-services-measurement is not served here).
package com.google.android.gms.measurement.internal

/** A request to [e] whose outcome goes to the callback [g]. */
class e_2(@JvmField val e: String, @JvmField val g: Any)
