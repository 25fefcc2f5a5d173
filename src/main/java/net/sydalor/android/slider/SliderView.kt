package net.sydalor.android.slider

import android.content.Context
import android.view.View

/** A slider whose active thumb (-1 for none) is drawn highlighted. */
open class SliderView(context: Context) : View(context) {
    private var activeThumbIndex = -1

    fun getActiveThumbIndex(): Int = activeThumbIndex

    fun setActiveThumbIndex(index: Int) {
        activeThumbIndex = index
    }
}
