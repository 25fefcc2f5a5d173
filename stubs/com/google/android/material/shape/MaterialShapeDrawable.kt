// Stand-in for Material's MaterialShapeDrawable (Material is an AAR, not served here).
package com.google.android.material.shape

class MaterialShapeDrawable {
    /** Told when the drawable's corner size changes. */
    fun interface OnCornerSizeChangeListener {
        fun onCornerSizeChange(cornerSize: Float)
    }
}
