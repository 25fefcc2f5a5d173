package net.sydalor.android.bundles

import android.os.Bundle
import net.sydalor.android.state.BundleState

/** A state restored from the [values] of a bundle (a copy, so later changes to the bundle don't reach it). */
class BundleStates private constructor(val values: Bundle) : BundleState {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BundleState = BundleStates(Bundle(bundle))
    }
}
