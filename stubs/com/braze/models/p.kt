// Stand-in for an obfuscated Braze SDK internal model class (the real SDK is not served here).
package com.braze.models

/** Log messages of writing models as JSON. */
class p {
    companion object {
        @JvmStatic
        fun b(): String = "Could not write the model as JSON"
    }
}
