package net.sydalor.android.interaction

/** A user interaction with the controlled view, by [type]. */
data class InteractionUpdate(val type: String)
