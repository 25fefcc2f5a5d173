package net.sydalor.android.dispatch6

/** LambdaRouter under the name the usage publisher calls; its branch 0 passes non-empty lists. */
typealias UsageListFilter = LambdaRouter
