package net.sydalor.android.storage

/** A step run on the event store's database or on a query's cursor. */
fun interface StorageFunction<T, R> {
    fun apply(input: T): R
}
