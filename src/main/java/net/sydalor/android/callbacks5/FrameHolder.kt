package net.sydalor.android.callbacks5

/** Holds the frame a recomposer waits for: the pending-frame marker while one is pending, else null. */
class FrameHolder {
    @JvmField
    var pendingFrame: Any? = null
}
