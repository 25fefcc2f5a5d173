package net.sydalor.android.transition

/** The transition helpers' copy of the interpolation helpers ([net.sydalor.android.colors.ColorUtils2]). */
typealias ColorUtils2 = net.sydalor.android.colors.ColorUtils2

/**
 * The sizes of a container transform's two ends at one point: each end's scale, and its width and
 * height at that scale.
 */
class FitResult(
    @JvmField val startScale: Float,
    @JvmField val endScale: Float,
    @JvmField val startWidth: Float,
    @JvmField val startHeight: Float,
    @JvmField val endWidth: Float,
    @JvmField val endHeight: Float,
)

/** A fit mode: sizes both ends at [size] (the progress) and masks the bounds of the end that is cut. */
interface FitEvaluator {
    fun measureCardSize(size: Float, defaultWidth: Float, aspectRatio: Float, cornerRadius: Float, defaultHeight: Float, padding: Float, insetRatio: Float): FitResult

    fun isWider(bounds: FitResult): Boolean

    fun adjustBottomInset(bounds: android.graphics.RectF, fraction: Float, result: FitResult)
}
