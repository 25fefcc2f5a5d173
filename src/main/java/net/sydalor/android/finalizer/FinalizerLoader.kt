package net.sydalor.android.finalizer

/** Finds the Finalizer class of a finalizable reference queue; null when this loader can't. */
fun interface FinalizerLoader {
    fun getSystemFinalizerClass(): Class<*>?
}
