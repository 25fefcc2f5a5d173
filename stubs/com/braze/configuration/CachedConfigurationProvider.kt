// Stand-in for Braze's CachedConfigurationProvider (the real SDK is not served here).
package com.braze.configuration

/** Configuration values, read once and then served from a cache; its companion builds the log messages. */
open class CachedConfigurationProvider {
    companion object {
        @JvmStatic
        fun c(type: d_2, key: String, value: Any?): String = "Using resources value for key: '$key' of type $type and value: '$value'"
    }
}
