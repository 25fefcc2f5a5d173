// Stand-in for an obfuscated Pushly SDK internal user profile (the Pushly SDK is not served here).
package com.pushly.android

/** The subscriber's attributes, set once the SDK is ready. */
class Y {
    companion object {
        private val attributes = HashMap<String?, String?>()

        /** Log message for a profile sync on [sdk], with the attributes it holds. */
        @JvmStatic
        fun a(sdk: PushSDK): String = "Syncing user profile on $sdk: ${synchronized(attributes) { HashMap(attributes) }}"

        /** Log message for a profile that could not be synced on [sdk]. */
        @JvmStatic
        fun b(sdk: PushSDK): String = "User profile not synced on $sdk"

        /** Adds [values] to the subscriber's attributes once [sdk] is ready. */
        @JvmStatic
        fun a(values: HashMap<String?, String?>, sdk: PushSDK) {
            synchronized(attributes) { attributes.putAll(values) }
        }
    }
}
