/*
 * Records in the debug action recorder that a GAM ad request was targeted with these cohort ids.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk

internal suspend fun Sdk.targetGamCohorts(cohortIdsAttached: List<String>) {
    debugActionRecorder.onAdRequestTargeted("GAM", cohortIdsAttached)
}
