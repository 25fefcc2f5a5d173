package net.sydalor.android.work

/** How a worker's run resolved, under the name these callers use. */
typealias WorkerResolution = androidx.work.impl.WorkerWrapper.Resolution
