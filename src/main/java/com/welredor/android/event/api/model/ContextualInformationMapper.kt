package com.welredor.android.event.api.model

/** Maps the contextual API's answers; Dagger builds it with no dependencies (ContextualInformationMapper_Factory). */
class ContextualInformationMapper
