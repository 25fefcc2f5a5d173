// Stand-in for Braze's SdkMetadataDataStoreProvider (the real SDK is not served here).
package com.braze.storage

/** Log messages of the SDK-metadata data store. */
class SdkMetadataDataStoreProvider {
    companion object {
        /** Names the SDK metadata being stored. */
        @JvmStatic
        fun e(arguments: List<Any?>): String = "Storing SDK metadata: ${arguments.joinToString()}"

        @JvmStatic
        fun g(context: android.content.Context, provider: SdkMetadataDataStoreProvider): String =
            "SDK metadata data store $provider created with context $context"
    }
}
