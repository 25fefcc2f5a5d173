/*
 * Entry and exit sets, Int for segments and String for cohorts, filled by folding events.
 */
package net.sydalor.android.event

internal data class EntryExitAggregations(
    val segmentEntry: MutableSet<Int>,
    val segmentExit: MutableSet<Int>,
    val cohortEntry: MutableSet<String>,
    val cohortExit: MutableSet<String>
)
