package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.event.api.model.ContextualInformation
import io.reactivex.Single

/** Asks for the contextual information of the content at a URL. */
interface ContextualInformationSource {
    /** The contextual information of the content at [url], for an event with [properties]. */
    fun contextualInformationSingle(url: String?, properties: EventProperties?): Single<ContextualInformation>
}
