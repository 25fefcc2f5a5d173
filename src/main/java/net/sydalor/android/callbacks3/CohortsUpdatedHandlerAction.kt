package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk

/** The cohorts flow's step that hands each updated cohort list to [handleCohortsUpdated] of [sdk]. */
class CohortsUpdatedHandler(private val sdk: Sdk) : suspend (List<String>) -> Unit {
    override suspend fun invoke(cohorts: List<String>) = sdk.handleCohortsUpdated(cohorts)
}
