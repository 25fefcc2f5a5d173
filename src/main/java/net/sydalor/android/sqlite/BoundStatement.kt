package net.sydalor.android.sqlite

/**
 * SQL with the values bound to its ? placeholders, by 1-based index: [bindingTypes] holds each
 * index's type (1 long, 2 double, 3 string, 4 blob, 5 null) and the arrays hold the values.
 */
class BoundStatement(val sql: String, argCount: Int) {
    val bindingTypes = IntArray(argCount + 1)
    val longBindings = LongArray(argCount + 1)
    val doubleBindings = DoubleArray(argCount + 1)
    val stringBindings = arrayOfNulls<String>(argCount + 1)
    val blobBindings = arrayOfNulls<ByteArray>(argCount + 1)
}
