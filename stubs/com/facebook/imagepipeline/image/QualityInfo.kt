// Stand-in for Fresco's QualityInfo and ImmutableQualityInfo (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.image

/** How good a decoded (possibly partial) image is. */
interface QualityInfo

class ImmutableQualityInfo private constructor(
    val quality: Int,
    val isOfGoodEnoughQuality: Boolean,
    val isOfFullQuality: Boolean
) : QualityInfo {
    companion object {
        @JvmStatic
        fun of(quality: Int, isOfGoodEnoughQuality: Boolean, isOfFullQuality: Boolean): QualityInfo =
            ImmutableQualityInfo(quality, isOfGoodEnoughQuality, isOfFullQuality)
    }
}
