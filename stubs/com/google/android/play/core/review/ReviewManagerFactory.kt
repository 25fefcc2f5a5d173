// Stand-in for Play Core's ReviewManagerFactory (the Play Core library is not served here).
package com.google.android.play.core.review

import android.content.Context
import com.google.android.play.core.review.testing.FakeReviewManager

object ReviewManagerFactory {
    /** With no Play Store here, the manager completes every flow without showing any UI. */
    @JvmStatic
    fun create(context: Context): ReviewManager = FakeReviewManager(context)
}
