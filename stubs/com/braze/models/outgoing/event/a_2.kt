// Stand-in for an obfuscated Braze SDK internal event validation class (the real SDK is not served here).
package com.braze.models.outgoing.event

import com.braze.enums.f_2

/** Log messages of the checks on outgoing events, purchases and attributes. */
class a_2 {
    companion object {
        @JvmStatic
        fun b(name: String?): String = "Custom event name is not valid: $name"

        @JvmStatic
        fun d(name: String?): String = "Custom event name is blocklisted: $name"

        @JvmStatic
        fun f(productId: String?): String = "Purchase product id is not valid: $productId"

        @JvmStatic
        fun h(productId: String?): String = "Purchase product id is blocklisted: $productId"

        @JvmStatic
        fun j(key: String?): String = "Custom attribute key is not valid: $key"

        @JvmStatic
        fun l(key: String?): String = "Custom attribute key is blocklisted: $key"

        @JvmStatic
        fun n(groupId: String?): String = "Subscription group id is not valid: $groupId"

        @JvmStatic
        fun b(name: String?, key: String?): String = "Custom event $name has a property key that is not valid: $key"

        @JvmStatic
        fun d(name: String?, value: String?): String = "Custom event $name has a property value that is not valid: $value"

        @JvmStatic
        fun f(productId: String?, currency: String?): String = "Purchase $productId has a currency code that is not valid: $currency"

        @JvmStatic
        fun h(productId: String?, key: String?): String = "Purchase $productId has a property key that is not valid: $key"

        @JvmStatic
        fun j(key: String?, value: String?): String = "Custom attribute $key has a value that is not valid: $value"

        @JvmStatic
        fun l(key: String?, item: String?): String = "Custom attribute array $key has an item that is not valid: $item"

        @JvmStatic
        fun n(groupId: String?, state: String?): String = "Subscription group $groupId has a state that is not valid: $state"

        @JvmStatic
        fun p(alias: String?, label: String?): String = "User alias $alias has a label that is not valid: $label"

        @JvmStatic
        fun r(name: String?, key: String?): String = "Custom event $name has a property that is too long: $key"

        @JvmStatic
        fun b(key: String, type: f_2): String = "Custom attribute $key has a value that is not a valid $type"

        @JvmStatic
        fun b(key: String, values: Array<String>): String =
            "Custom attribute array $key has items that are not valid: ${values.joinToString()}"

        @JvmStatic
        fun t(email: String?, state: String?): String = "Email $email has a subscription state that is not valid: $state"
    }
}
