package net.sydalor.android.tuples

/** Combines five values into one, such as a Tuple5. */
fun interface TupleFunction {
    fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): Any?
}
