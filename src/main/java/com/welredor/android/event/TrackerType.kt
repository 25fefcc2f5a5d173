package com.welredor.android.event

/** The kinds of tracker the app can open through the SDK. */
enum class TrackerType {
    PAGE,
    VIDEO,
    VIDEO_AD,
}
