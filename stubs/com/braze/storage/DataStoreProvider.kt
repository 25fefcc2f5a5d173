// Stand-in for Braze's data store providers (the real SDK is not served here).
package com.braze.storage

import android.content.Context
import com.braze.enums.DataStoreKey

/** Braze's data stores, by key; its companion builds their log messages. */
open class DataStoreProvider {
    companion object {
        /** Log message of opening the store [key], and whether it was migrated. */
        @JvmStatic
        fun d(key: DataStoreKey, migrated: Boolean): String = "Opened data store $key (migrated: $migrated)"

        /** Log message of reading [name] from the store [key]. */
        @JvmStatic
        fun c(key: DataStoreKey, name: String): String = "Reading $name from data store $key"

        /** Log message of [provider] failing to read [name]. */
        @JvmStatic
        fun f(provider: DataStoreProvider, name: String): String = "Data store $provider could not read $name"

        /** Log message of the store [key] at schema [version]. */
        @JvmStatic
        fun b(key: DataStoreKey, version: Int?): String = "Data store $key is at version $version"

        /** Log message of the store [name] being opened in [scope]. */
        @JvmStatic
        fun b(name: String, scope: kotlinx.coroutines.CoroutineScope): String = "Opening data store $name in $scope"
    }
}

/** The data store of the banners. */
class BannersDataStoreProvider : DataStoreProvider() {
    companion object {
        @JvmStatic
        fun g(context: Context?, provider: BannersDataStoreProvider): String =
            "Banners data store $provider created with context $context"
    }
}

/** The data store of the content cards. */
class ContentCardsDataStoreProvider : DataStoreProvider() {
    companion object {
        @JvmStatic
        fun g(context: Context, provider: ContentCardsDataStoreProvider): String =
            "Content cards data store $provider created with context $context"
    }
}

/** The data store of the dust data. */
class DustDataStoreProvider : DataStoreProvider() {
    companion object {
        @JvmStatic
        fun g(context: Context, provider: DustDataStoreProvider): String =
            "Dust data store $provider created with context $context"
    }
}

/** The data store of the feature flags data. */
class FeatureFlagsDataStoreProvider : DataStoreProvider() {
    companion object {
        @JvmStatic
        fun g(context: Context, provider: FeatureFlagsDataStoreProvider): String =
            "Feature flags data store $provider created with context $context"
    }
}

/** The data store of the push delivery data. */
class PushDeliveryDataStoreProvider : DataStoreProvider() {
    companion object {
        @JvmStatic
        fun g(context: Context, provider: PushDeliveryDataStoreProvider): String =
            "Push delivery data store $provider created with context $context"
    }
}

/** The data store of the push max data. */
class PushMaxDataStoreProvider : DataStoreProvider() {
    companion object {
        @JvmStatic
        fun g(context: Context, provider: PushMaxDataStoreProvider): String =
            "Push max data store $provider created with context $context"
    }
}

/** The data store of the sdk authentication data. */
class SdkAuthenticationDataStoreProvider : DataStoreProvider() {
    companion object {
        @JvmStatic
        fun g(context: Context, provider: SdkAuthenticationDataStoreProvider): String =
            "SDK authentication data store $provider created with context $context"
    }
}

/** The data store of the trigger data. */
class TriggerDataStoreProvider : DataStoreProvider() {
    companion object {
        @JvmStatic
        fun g(context: Context, provider: TriggerDataStoreProvider): String =
            "Trigger data store $provider created with context $context"
    }
}
