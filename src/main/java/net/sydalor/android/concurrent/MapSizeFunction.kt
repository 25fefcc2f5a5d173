/*
 * Defers reading how many entries the shared map holds at the moment of invocation.
 */
package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableMap

class MapSizeFunction(
	private val map: ConcurrentMutableMap<Any?, Any?>,
) : Function0<Any?> {
	override fun invoke(): Any? {
		return map.size
	}
}
