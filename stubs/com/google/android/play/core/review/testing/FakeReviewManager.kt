// Stand-in for Play Core's FakeReviewManager testing class (the Play Core library is not served here).
package com.google.android.play.core.review.testing

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** Review manager that shows no UI: a request succeeds at once and a launch completes at once. */
class FakeReviewManager(context: Context) : ReviewManager {

    override fun requestReviewFlow(): Task<ReviewInfo> =
        TaskCompletionSource<ReviewInfo>().apply { setResult(ReviewInfo()) }.task

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> =
        TaskCompletionSource<Void?>().apply { setResult(null) }.task
}
