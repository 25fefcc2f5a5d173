package net.sydalor.android.fo

/** The shared lambda class, under the package these callers name. */
typealias ContextualKeyFactory = net.sydalor.android.metrics.ContextualKeyFactory
