package net.sydalor.android.callbacks

import com.torneren.android.app.utils.StoreRatingsPopupVerifier
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

/** Lambda bodies that capture one value, [captured]; [kind] 18 logs the end of the review flow. */
class SingleCaptureLambda(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = when (kind) {
        18 -> {
            Timber.tag((captured as StoreRatingsPopupVerifier).LOG_TAG).i("PlayStore review flow finished.")
            Unit
        }
        else -> throw IllegalStateException("No lambda of kind $kind")
    }
}
