// Stand-in for Material's MaskableFrameLayout (Material is an AAR, not served here).
package com.google.android.material.carousel

/** A frame layout that masks its content; [k] marks a mask not set. */
class MaskableFrameLayout {
    companion object {
        const val k: Int = -1
    }
}
