package net.sydalor.android.callbacks

/** CallbackDispatcher's name for the one-capture lambdas of this package (MultiCaseLambda). */
typealias SingleCaptureLambda = MultiCaseLambda
