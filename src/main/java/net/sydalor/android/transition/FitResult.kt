package net.sydalor.android.transition

/** Where a fit mode puts the start and end views: their scales and their scaled sizes. */
class FitResult(
    @JvmField val startScale: Float,
    @JvmField val endScale: Float,
    @JvmField val startWidth: Float,
    @JvmField val startHeight: Float,
    @JvmField val endWidth: Float,
    @JvmField val endHeight: Float,
)
