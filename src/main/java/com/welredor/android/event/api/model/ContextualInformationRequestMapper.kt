package com.welredor.android.event.api.model

/** Maps requests to the contextual API; Dagger builds it with no dependencies (ContextualInformationRequestMapper_Factory). */
class ContextualInformationRequestMapper
