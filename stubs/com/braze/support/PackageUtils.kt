// Stand-in for Braze's PackageUtils (the real SDK is not served here).
package com.braze.support

/** Log messages of Braze's package helpers. */
class PackageUtils {
    companion object {
        @JvmStatic
        fun a(): String = "Could not read the package info"
    }
}
