package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableSet
import co.touchlab.stately.collections.MutableSetWrapper

class SetMutateFunction(
	private val set: ConcurrentMutableSet<Any?>,
	private val f: (Set<Any?>) -> Any?,
) : Function0<Any?> {
	override fun invoke(): Any? {
		val wrapper = MutableSetWrapper<Any?>(set.d)
		val result = f(wrapper)
		// Detach the wrapper from the backing set once the callback has returned.
		wrapper.set = mutableSetOf()
		return result
	}
}
