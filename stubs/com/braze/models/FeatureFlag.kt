// Stand-in for Braze's FeatureFlag (the real SDK is not served here).
package com.braze.models

/** Log messages of a feature flag. */
class FeatureFlag {
    companion object {
        @JvmStatic
        fun f(): String = "Could not read the feature flag properties"
    }
}
