package net.sydalor.android.e7

/** Progress of a caching job: [h] bytes asked for, [i] downloaded so far, [j] percent done. */
class k(@JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Float)
