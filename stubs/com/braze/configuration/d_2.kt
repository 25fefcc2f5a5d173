// Stand-in for an obfuscated Braze SDK configuration value type (the real SDK is not served here).
package com.braze.configuration

/** The type of a configuration value read from the app's resources. */
enum class d_2 { STRING, BOOLEAN, INTEGER }
