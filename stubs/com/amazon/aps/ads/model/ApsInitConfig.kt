// Stand-in for Amazon Publisher Services' ApsInitConfig and ApsInitializationStatus (the APS SDK is not served here).
package com.amazon.aps.ads.model

/** How APS starts: [isTestingMode] makes its ad requests test requests. */
class ApsInitConfig(val isTestingMode: Boolean)

/** How the APS start ended. */
class ApsInitializationStatus
