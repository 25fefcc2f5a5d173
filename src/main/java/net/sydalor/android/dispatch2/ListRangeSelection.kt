package net.sydalor.android.dispatch2

/** A selection of [indices] of a list, with the [range] from their smallest to their largest. */
class ListRangeSelection(val indices: List<Int>, val range: IntRange)
