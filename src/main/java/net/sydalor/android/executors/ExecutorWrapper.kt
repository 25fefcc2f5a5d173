package net.sydalor.android.executors

import java.util.concurrent.ExecutorService

/** A scheduler's hold on the executor that its tasks are submitted to. */
class ExecutorWrapper(@JvmField val executor: ExecutorService)
