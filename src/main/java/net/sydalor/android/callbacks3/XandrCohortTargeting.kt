/*
 * Records in the debug action recorder that a Xandr ad request was targeted with these cohort ids.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk

internal suspend fun Sdk.targetXandrCohorts(cohortIdsAttached: List<String>) {
    debugActionRecorder.onAdRequestTargeted("Xandr", cohortIdsAttached)
}
