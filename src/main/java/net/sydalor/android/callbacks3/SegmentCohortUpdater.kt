/*
 * Stores a cohort list on the SDK's current information, after first setting as segments the
 * cohorts that parse as integers.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk

class SegmentCohortUpdater(private val sdk: Sdk) : suspend (List<String>) -> Unit {
    override suspend fun invoke(cohorts: List<String>) {
        val information = this.sdk.currentInformationSyntax()
        // Cohorts that are numeric are also stored as segments
        val segments = cohorts.mapNotNull { it.toIntOrNull() }
        information.setSegments(segments)

        // Cohorts are saved unfiltered; for example, ["12", "a"] gives segments [12] and cohorts
        // ["12", "a"].
        this.sdk.currentInformationSyntax().setCohorts(cohorts)
    }
}
