/*
 * Forwards each current-information setter to the matching repository of the SDK's running
 * dependencies, which stores the value.
 */
package com.welredor.android.internal

/** [CurrentWelredorInformationSyntax] of [sdk]: each value goes to the running dependencies' current repository. */
class `Sdk$currentWelredorInformationSyntax$2$1`(private val sdk: Sdk) : CurrentWelredorInformationSyntax {
    /**
     * This is read at each call, so the first call builds the running dependencies through
     * dagger.Lazy get if they don't exist yet.
     */
    private val dependencies: RunningDependencies get() = sdk.runningDependencies.get()

    override fun setSegments(segments: List<Int>) = dependencies.currentSegmentsRepositoryAdapter.store(segments)

    override fun setCohorts(cohorts: List<String>) = dependencies.currentCohortsRepositoryAdapter.store(cohorts)

    override fun setReactions(reactions: Map<String, List<Int>>) = dependencies.currentReactionsRepositoryAdapter.store(reactions)

    override fun setActivations(activations: Map<String, List<String>>) =
        dependencies.currentActivationsRepositoryAdapter.store(activations)
}
