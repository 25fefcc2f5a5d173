// Stand-in for an obfuscated Pushly SDK internal e-commerce class (the Pushly SDK is not served here).
package com.pushly.android

import com.pushly.android.models.PNECommConfig

/** Log messages of the SDK's e-commerce tracking. */
class d_2 {
    companion object {
        @JvmStatic
        fun a(sdk: PushSDK): String = "Tracking cart update on $sdk"

        /** Log message of a cart update of [cartId] at [url] with [items] on [sdk]. */
        @JvmStatic
        fun a(cartId: String?, url: String?, items: List<*>?, sdk: PushSDK): String =
            "Tracking cart update of $cartId ($url) with ${items?.size ?: 0} items on $sdk"

        /** Log message of a cart update of [cartId] at [url] with [items] on [sdk], as the app's e-commerce [config] allows it. */
        @JvmStatic
        fun a(cartId: String, url: String, items: List<*>, sdk: PushSDK, config: PNECommConfig): String =
            if (config.enabled) a(cartId, url, items, sdk) else "E-commerce tracking is off: cart update of $cartId not tracked on $sdk"

        @JvmStatic
        fun b(sdk: PushSDK): String = "Tracking purchase on $sdk"
    }
}
