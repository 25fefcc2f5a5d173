package com.welredor.android.engine

import com.welredor.android.engine.model.Event

/** Hands the events the SDK has processed to the state-sync engine, whose queries run over them. */
interface EngineEventTracker {
    fun trackEvents(events: List<Event>)
}
