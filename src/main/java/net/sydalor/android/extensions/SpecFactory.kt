package net.sydalor.android.extensions

/** Makes a new set of extractors. */
fun interface SpecFactory {
    fun makeSpecs(): Array<Spec>
}
