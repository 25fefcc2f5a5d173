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
