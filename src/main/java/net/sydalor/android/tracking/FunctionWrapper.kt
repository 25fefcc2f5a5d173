package net.sydalor.android.tracking

/** The Rx adapter of a function giving a CompletableSource, under the name these callers use. */
typealias FunctionWrapper = net.sydalor.android.rxbridge.RxFunctionAdapter
