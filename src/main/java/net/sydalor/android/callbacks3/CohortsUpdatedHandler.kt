/*
 * Passes the updated list of cohort ids, unchanged, to the SDK's debug action recorder.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk

internal suspend fun Sdk.handleCohortsUpdated(cohorts: List<String>) {
    debugActionRecorder.onCohortsUpdated(cohorts)
}
