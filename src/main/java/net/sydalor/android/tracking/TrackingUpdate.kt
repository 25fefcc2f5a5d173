package net.sydalor.android.tracking

/** A tracking event of the controlled view, by [event]. */
data class TrackingUpdate(val event: String)
