// Stand-in for androidx.savedstate's SavedStateWriter (androidx.savedstate is an AAR, not served here).
package androidx.savedstate

import android.os.Bundle

/**
 * The real class is an inline value class over a Bundle; Java reaches its constructor as
 * constructor_impl, which returns the Bundle it wraps.
 */
object SavedStateWriter {
    @JvmStatic
    fun constructor_impl(source: Bundle): Bundle = source
}
