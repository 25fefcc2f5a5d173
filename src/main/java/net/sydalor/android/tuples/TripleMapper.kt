package net.sydalor.android.tuples

/** LambdaRouter under the name the Rx adapter imports; its branch 1 maps a pair to a Triple. */
typealias TripleMapper = net.sydalor.android.dispatch6.LambdaRouter
