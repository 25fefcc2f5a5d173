package net.sydalor.android.display

/** A change of the display the controlled view is shown on. */
data class DisplayUpdate(val displayId: Int)
