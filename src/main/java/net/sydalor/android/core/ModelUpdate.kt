package net.sydalor.android.core

/** A change of the controller's model, by [name]. */
data class ModelUpdate(val name: String)
