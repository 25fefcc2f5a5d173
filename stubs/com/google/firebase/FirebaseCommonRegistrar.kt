// Stand-in for Firebase's FirebaseCommonRegistrar (Firebase is not served here).
package com.google.firebase

/** Registers Firebase's common components. */
class FirebaseCommonRegistrar {
    companion object {
        /** [value] made safe for a platform info entry: spaces and slashes become underscores. */
        @JvmStatic
        fun safeValue(value: String): String = value.replace(' ', '_').replace('/', '_')
    }
}
