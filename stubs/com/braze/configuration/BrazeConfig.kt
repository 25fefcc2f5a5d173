// Stand-in for Braze's BrazeConfig (the real SDK is not served here).
package com.braze.configuration

class BrazeConfig {
    /** Log messages of the config builder. */
    class Builder {
        companion object {
            @JvmStatic
            fun a(value: Int): String = "Config value $value is not valid, using the default"
        }
    }
}
