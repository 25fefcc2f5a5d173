// Stand-in for Google Play services' location Priority constants (play-services-location is not served here).
package com.google.android.gms.location

object Priority {
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}
