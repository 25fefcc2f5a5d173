package net.sydalor.android.sync

/** The stateless lambda bodies of [LambdaDispatcher], under the name these callers use. */
typealias StatelessLambda = LambdaDispatcher
