package net.sydalor.android.lh

/** The event store's configuration: [c] events at most are loaded for one upload. */
class a_2(@JvmField val c: Int)
