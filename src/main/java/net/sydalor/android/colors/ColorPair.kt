package net.sydalor.android.colors

/** The two alphas of a fade at one point, and whether the end view is drawn on top. */
open class ColorPair(@JvmField val startAlpha: Int, @JvmField val endAlpha: Int, @JvmField val endOnTop: Boolean)
