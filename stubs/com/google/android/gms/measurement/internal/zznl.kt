// Stand-in for an obfuscated Play services measurement internal, the measurement service (play-services-measurement is not served here).
package com.google.android.gms.measurement.internal

open class zznl
