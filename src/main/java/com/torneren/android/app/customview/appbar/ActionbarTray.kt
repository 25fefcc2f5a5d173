package com.torneren.android.app.customview.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torneren.android.app.customview.appbar.carousel.CarouselRotator

/** The app bar's tray: the alerts carousel and its controls. */
class ActionbarTray @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val carouselRotator = CarouselRotator()
}
