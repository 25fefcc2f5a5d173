// Stand-in for an obfuscated Play services measurement internal, the measurement service that its components belong to (play-services-measurement is not served here).
package com.google.android.gms.measurement.internal

open class zzpg
