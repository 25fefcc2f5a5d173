// Stand-in for Amazon Publisher Services' Aps (the APS SDK is not served here).
package com.amazon.aps.ads

/** Process-wide APS settings. */
object Aps {
    @Volatile
    private var testingMode = false

    /** Whether ad requests are test requests. */
    @JvmStatic
    fun setTestingMode(enabled: Boolean) {
        testingMode = enabled
    }
}
