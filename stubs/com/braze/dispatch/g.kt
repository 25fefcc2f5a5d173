// Stand-in for an obfuscated Braze SDK internal dispatch class (the real SDK is not served here).
package com.braze.dispatch

import com.braze.storage.h1

class g {
    companion object {
        /** Log message naming the storage being dispatched from. */
        @JvmStatic
        fun a(storage: h1): String = "Dispatching from storage $storage"

        /** Log message of a dispatch that found nothing to send. */
        @JvmStatic
        fun a(): String = "Nothing to dispatch"
    }
}
