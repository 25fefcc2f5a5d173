package com.welredor.android.event

/** Whether segment entry and exit events are stored for publishing or only tracked at the edge. */
enum class TransitionEventPublishingState {
    DISABLED,
    ENABLED,
}
