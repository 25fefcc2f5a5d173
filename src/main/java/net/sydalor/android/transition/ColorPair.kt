package net.sydalor.android.transition

/** The fade pair as the second copy of the transition names it; the same as [net.sydalor.android.colors.ColorPair]. */
class ColorPair(startAlpha: Int, endAlpha: Int, endOnTop: Boolean) :
    net.sydalor.android.colors.ColorPair(startAlpha, endAlpha, endOnTop)
