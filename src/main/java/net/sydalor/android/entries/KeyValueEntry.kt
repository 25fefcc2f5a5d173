package net.sydalor.android.entries

/** A map entry built from a key and a value; [kind] tells which builder made it. */
class KeyValueEntry<K, V>(kind: Int, override val key: K, override val value: V) : Map.Entry<K, V>
