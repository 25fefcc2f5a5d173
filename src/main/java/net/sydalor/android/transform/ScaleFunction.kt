package net.sydalor.android.transform

/** Scales a value. */
fun interface ScaleFunction {
    fun scale(value: Float): Float
}
