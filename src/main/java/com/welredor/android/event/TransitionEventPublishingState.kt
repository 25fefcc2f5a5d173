package com.welredor.android.event

/** Whether segment entry and exit (transition) events are published. */
enum class TransitionEventPublishingState {
    ENABLED,
    DISABLED,
}
