// Stand-in for Material's corner sizes and ShapeAppearanceModel (Material is an AAR, not served here).
package com.google.android.material.shape

/** The size of a shape's corner. */
interface CornerSize

/** A corner of [size] pixels, whatever the shape's bounds. */
class AbsoluteCornerSize(val size: Float) : CornerSize

/** A corner of [target] pixels, clamped to half the shorter side of the shape's bounds. */
class ClampedCornerSize(val target: Float) : CornerSize {
    companion object {
        @JvmStatic
        fun createFromCornerSize(size: AbsoluteCornerSize): ClampedCornerSize = ClampedCornerSize(size.size)
    }
}

/** The shape of a view's outline. */
class ShapeAppearanceModel {
    /** Maps each corner size of a shape to another. */
    fun interface CornerSizeUnaryOperator {
        fun apply(cornerSize: CornerSize): CornerSize
    }
}
