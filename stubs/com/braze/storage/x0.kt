// Stand-in for an obfuscated Braze SDK internal storage class (the real SDK is not served here).
package com.braze.storage

import com.braze.models.k

/** Log messages of a store of items. */
class x0 {
    companion object {
        @JvmStatic
        fun a(store: x0, item: k): String = "Store $store adding item $item"

        @JvmStatic
        fun a(store: x0, ids: Set<*>): String = "Store $store removing items $ids"
    }
}
