package net.sydalor.android.restore

import android.os.Bundle
import net.sydalor.android.bundle.BundleConvertible
import net.sydalor.android.bundles.BundleStates

/** Restores saved states from their bundles, through [BundleStates]. */
object BundleRestorer {
    @JvmStatic
    fun restore(bundle: Bundle): BundleConvertible = BundleStates.fromBundle(bundle)

    /** Restores the state that a bundle nested in the saved one holds, or the saved one when it holds none. */
    object Secondary {
        @JvmStatic
        fun restore(bundle: Bundle): BundleConvertible =
            BundleStates.fromBundle(bundle.keySet().firstNotNullOfOrNull { bundle.getBundle(it) } ?: bundle)
    }
}
