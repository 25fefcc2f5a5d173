package com.welredor.android.event

import com.welredor.android.config.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

/**
 * Whether segment transition (entry and exit) events are published one by one: not while the
 * configuration aggregates them. Follows [configProvider] in [scope]; true until a configuration arrives.
 */
class ShouldPublishTransitionEventsProviderImpl(configProvider: ConfigProvider, scope: CoroutineScope) {
    /** The kinds of tracker now open. */
    @JvmField
    val openTrackerTypes = MutableStateFlow<List<TrackerType>>(emptyList())

    val shouldPublishTransitionEvents: StateFlow<Boolean> =
        configProvider.configuration.asFlow()
            .map { !it.isEntryExitAggregationEnabled }
            .stateIn(scope, SharingStarted.Eagerly, true)
}
