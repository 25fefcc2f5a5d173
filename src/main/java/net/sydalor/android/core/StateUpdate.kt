package net.sydalor.android.core

/** A state of the controller, by [name]. */
data class StateUpdate(val name: String)
