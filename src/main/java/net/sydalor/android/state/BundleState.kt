package net.sydalor.android.state

import android.os.Bundle

/** A state that is saved to and restored from a Bundle. */
interface BundleState {
    fun interface Creator {
        fun fromBundle(bundle: Bundle): BundleState
    }
}
