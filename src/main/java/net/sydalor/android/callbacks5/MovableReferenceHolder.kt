package net.sydalor.android.callbacks5

import androidx.compose.runtime.MovableContentStateReference

/** Holds one movable content reference, compared by its owners with equals. */
class MovableReferenceHolder(val reference: MovableContentStateReference)
