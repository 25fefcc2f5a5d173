package net.sydalor.android.cardview

import kotlin.math.cos

/** The space a card keeps around its shape for a shadow of [maxShadowSize]. */
object ShadowPaddingCalculator {
    private const val SHADOW_MULTIPLIER = 1.5f
    private val COS_45 = cos(Math.toRadians(45.0))

    /** Top and bottom: the shadow falls further below, 1.5 times its size, plus the corner's cut when [addPaddingForCorners]. */
    @JvmStatic
    fun verticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize * SHADOW_MULTIPLIER

    /** Left and right: the shadow's size, plus the corner's cut when [addPaddingForCorners]. */
    @JvmStatic
    fun horizontalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize
}
