/*
 * Implements Function0 by returning null; NULL_INSTANCE is one shared instance built with arity 0,
 * matching its no-argument invoke.
 */
package net.sydalor.android.lambdas

import kotlin.jvm.internal.Lambda

/**
 * Function that always returns null.
 */
internal class NullResultLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val NULL_INSTANCE = NullResultLambda(0)
    }

}
