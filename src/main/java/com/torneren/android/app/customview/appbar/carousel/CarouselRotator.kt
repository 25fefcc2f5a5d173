package com.torneren.android.app.customview.appbar.carousel

/** Turns the app bar's alerts carousel from one alert to the next. */
class CarouselRotator {
    /** Whether the carousel moves on by itself. */
    @Volatile
    var isAutoLooping: Boolean = true
        private set

    fun toggleAutoLoop(autoLoop: Boolean) {
        isAutoLooping = autoLoop
    }
}
