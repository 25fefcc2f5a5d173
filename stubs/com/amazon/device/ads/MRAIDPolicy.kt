// Stand-in for Amazon Publisher Services' MRAIDPolicy (the APS SDK is not served here).
package com.amazon.device.ads

enum class MRAIDPolicy {
    CUSTOM,
}
