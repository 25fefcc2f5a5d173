package net.sydalor.android.extensions

/** An extractor of one container format. */
interface Spec
