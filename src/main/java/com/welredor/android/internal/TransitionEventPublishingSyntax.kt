package com.welredor.android.internal

import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl

/** The part of the SDK's API that tells the transition-event publishing which kinds of tracker are open. */
interface TransitionEventPublishingSyntax {
    val shouldPublishTransitionEventsProvider: ShouldPublishTransitionEventsProviderImpl
}
