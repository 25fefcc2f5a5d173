package net.sydalor.android.xu

/** The segment mappings of net.sydalor.android.segments, under the name these callers use. */
typealias SegmentMapper = net.sydalor.android.segments.SegmentMapper
