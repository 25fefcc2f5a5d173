package com.welredor.android.event.api

import com.welredor.android.event.api.model.TrackBatchEventResponse
import com.welredor.android.event.api.model.TrackEventBody
import io.reactivex.Single

/** The events endpoint of the SDK's API. */
interface EventsApi {
    /** Sends [events]; the answer holds one response per event, in the batch's order. */
    fun trackEvents(debug: Boolean, events: List<TrackEventBody>): Single<List<TrackBatchEventResponse>>
}
