package com.welredor.android.internal

/** The SDK's current segments, cohorts, reactions and activations, as the app reads them. */
interface CurrentWelredorInformationSyntax {
    fun setSegments(segments: List<Int>)

    fun setCohorts(cohorts: List<String>)

    fun setReactions(reactions: Map<String, List<Int>>)

    fun setActivations(activations: Map<String, List<String>>)
}
