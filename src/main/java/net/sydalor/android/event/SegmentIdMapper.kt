package net.sydalor.android.event

/** Pairs a segment id with the transition event it gives; kind selects entry or exit. */
class SegmentIdMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(segment: Any?): Any? = when (kind) {
        23 -> Pair("SegmentEntry", segment as Int)
        24 -> Pair("SegmentExit", segment as Int)
        else -> throw IllegalArgumentException("Unknown mapping kind $kind")
    }
}
