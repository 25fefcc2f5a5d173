package net.sydalor.android.gq

import com.google.android.gms.tasks.OnFailureListener
import com.torneren.android.app.utils.StoreRatingsPopupVerifier
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

/** Failure listeners of Play tasks; [kind] 1 logs a failed launch of the review flow of [owner]. */
class FailureListener(private val owner: Any?, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            1 -> Timber.tag((owner as StoreRatingsPopupVerifier).LOG_TAG).e(e, "Error trying to launch PlayStore review flow")
            else -> throw IllegalStateException("No failure listener of kind $kind")
        }
    }
}
