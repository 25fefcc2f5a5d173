package net.sydalor.android.values

/** The same value dispatcher as transform.ValueFactory, under the name the Rx adapter imports. */
typealias ValueFactory = net.sydalor.android.transform.ValueFactory
