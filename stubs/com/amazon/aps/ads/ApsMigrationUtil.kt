// Stand-in for Amazon Publisher Services' ApsMigrationUtil (the APS SDK is not served here).
package com.amazon.aps.ads

/** The move from the old AdRegistration start to Aps; [c] is set while the old registration is being made. */
object ApsMigrationUtil {
    @JvmField
    var c: Boolean = false
}
