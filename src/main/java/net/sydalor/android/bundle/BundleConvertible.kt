package net.sydalor.android.bundle

import android.os.Bundle
import net.sydalor.android.state.BundleState

/** A [BundleState] made again from the Bundle it was saved to, by its [Creator]. */
interface BundleConvertible : BundleState {
    fun interface Creator {
        fun createFromBundle(bundle: Bundle): BundleConvertible
    }
}
