// Stand-in for an obfuscated Braze SDK internal support class (the real SDK is not served here).
package com.braze.support

/** Log messages of reading permissions. */
class p {
    companion object {
        @JvmStatic
        fun b(permission: String?): String = "Permission $permission is not granted"
    }
}
