package net.sydalor.android.card

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

/** A card's view and its rounded background; the shadow padding is kept and applied to the view. */
class CardViewHolder(val view: View, val background: Drawable) {
    val shadowPadding = Rect()

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        shadowPadding.set(left, top, right, bottom)
        view.setPadding(left, top, right, bottom)
    }
}
