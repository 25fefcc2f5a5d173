// Stand-in for Amazon APS' DtbOmSdkSessionManager (the APS SDK is not served here).
package com.amazon.device.ads

class DtbOmSdkSessionManager {
    companion object {
        /** Whether the OM SDK was active once activated. */
        @JvmField
        @Volatile
        var f: Boolean = false
    }
}
