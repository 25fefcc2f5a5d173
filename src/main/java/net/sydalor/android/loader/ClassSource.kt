package net.sydalor.android.loader

/** Loads a class in a loader of its own; null when it can't, so the caller uses its own loader. */
interface ClassSource {
    fun loadFinalizerClass(): Class<*>?
}
