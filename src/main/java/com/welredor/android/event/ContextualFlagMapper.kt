package com.welredor.android.event

/** Maps the contextual API's flags; Dagger builds it with no dependencies (ContextualFlagMapper_Factory). */
class ContextualFlagMapper
