// Stand-in for Braze's BrazeConfigurationProvider (the real SDK is not served here).
package com.braze.configuration

/** Log messages of reading Braze's configuration. */
class BrazeConfigurationProvider {
    companion object {
        @JvmStatic
        fun r(key: String?): String = "Configuration value $key not found, using the default"
    }
}
