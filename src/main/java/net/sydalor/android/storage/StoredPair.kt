package net.sydalor.android.storage

/** A metadata entry of a stored event: its [name] and [value]. */
data class StoredPair(val name: String?, val value: String?)
