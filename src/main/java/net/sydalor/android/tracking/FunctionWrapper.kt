package net.sydalor.android.tracking

import net.sydalor.android.mappers.MapFunctionAdapter

/** A Kotlin function as an Rx Function; the same adapter as [MapFunctionAdapter]. */
typealias FunctionWrapper = MapFunctionAdapter
