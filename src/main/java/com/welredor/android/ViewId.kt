package com.welredor.android

/** The id of one tracked view (page or video), [s]. */
data class ViewId(val s: String)
