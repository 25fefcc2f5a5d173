// Stand-in for Braze's DataStoreKey (the real SDK is not served here).
package com.braze.enums

/** The name of one of Braze's data stores, as it is kept on disk. */
class DataStoreKey(val key: String) {
    override fun toString(): String = key
}
