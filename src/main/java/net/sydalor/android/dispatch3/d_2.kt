package net.sydalor.android.dispatch3

/** The dispatcher that groups a cursor's metadata rows by event id (its kind 10), the same class as [MultiTargetAdapter]. */
typealias d_2 = MultiTargetAdapter
