package net.sydalor.android.bundles

import android.os.Bundle
import net.sydalor.android.bundle.BundleConvertible

/** A state restored from the [values] of a bundle (a copy, so later changes to the bundle don't reach it). */
class BundleStates private constructor(val values: Bundle) : BundleConvertible {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BundleConvertible = BundleStates(Bundle(bundle))
    }
}
