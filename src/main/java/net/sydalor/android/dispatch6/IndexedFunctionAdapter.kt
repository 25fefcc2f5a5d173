package net.sydalor.android.dispatch6

/** The Rx Function adapter of a Kotlin function, under the name these callers use. */
typealias IndexedFunctionAdapter = net.sydalor.android.mappers.MapFunctionAdapter
