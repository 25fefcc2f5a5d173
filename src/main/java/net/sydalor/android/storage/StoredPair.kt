package net.sydalor.android.storage

/** A metadata entry of a stored event: its name [a] and value [b]. */
data class StoredPair(@JvmField val a: String?, @JvmField val b: String?)
