package com.torneren.android.app.customview.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torneren.android.app.customview.appbar.carousel.CarouselRotator
import org.koin.core.context.GlobalContext

/** The app bar's tray: the alerts carousel and its controls. */
class ActionbarTray @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val carouselRotator = CarouselRotator()

    /** The app bar's view model, from Koin on first use. */
    val viewModelLazy: Lazy<AppbarViewModel> = lazy { GlobalContext.get().get<AppbarViewModel>() }
}
