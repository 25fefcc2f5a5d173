/*
 * Broadcasts API config events through a shared flow that replays the latest event to each new
 * collector.
 */
package com.torneren.android.app.support.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ApiConfigEventManager {
    private val eventFlow = MutableSharedFlow<ApiConfigEvent>(replay = 1)
    val events = eventFlow.asSharedFlow()

    suspend fun emit(event: ApiConfigEvent) {
        eventFlow.emit(event)
    }
}
