// Stand-in for an obfuscated Braze SDK internal property delegate (the real SDK is not served here).
package com.braze.support.delegates

import kotlin.reflect.KProperty

/** Log messages of a delegated property. */
class a_2 {
    companion object {
        @JvmStatic
        fun a(value: Any?, property: KProperty<*>): String = "Property ${property.name} set to $value"
    }
}
