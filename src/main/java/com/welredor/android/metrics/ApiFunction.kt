package com.welredor.android.metrics

/** The SDK API calls whose time is kept as a metric (MetricTracker.trackApiCall). */
enum class ApiFunction {
    CLOSE_TRIGGER,
    CREATE_PAGE_TRACKER,
    CREATE_VIDEO_TRACKER,
    CREATE_VIDEO_AD_TRACKER,
    TRACK_AD_VIEW_MEDIA_TRACKER,
    PAUSE_AD_TRACKER,
    PLAY_AD_TRACKER,
    COMPLETION_AD_TRACKER,
    TRACK_EVENT_AD_TRACKER,
    CLICKED_AD_TRACKER,
    TRACK_EVENT_AD_PROPERTIES_AD_TRACKER,
}
