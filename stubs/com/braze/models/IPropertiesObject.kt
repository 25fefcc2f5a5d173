// Stand-in for Braze's IPropertiesObject (the real SDK is not served here).
package com.braze.models

/** An object Braze keeps properties in. */
interface IPropertiesObject {
    companion object {
        /** The log message of a property [key] that could not be put into [properties]. */
        @JvmStatic
        fun b(key: String, properties: IPropertiesObject): String = "Could not put property $key into $properties"
    }
}
