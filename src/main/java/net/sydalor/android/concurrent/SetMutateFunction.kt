/*
 * Defers running mutation over the set through its block call, returning whatever block returns.
 */
package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableSet

class SetMutateFunction(
	private val set: ConcurrentMutableSet<Any?>,
	private val mutation: (Set<Any?>) -> Any?,
) : Function0<Any?> {
	override fun invoke(): Any? {
		return set.block(mutation)
	}
}
