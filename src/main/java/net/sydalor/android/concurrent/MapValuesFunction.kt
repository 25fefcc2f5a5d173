/*
 * Defers fetching the shared map's values collection until the function is invoked.
 */
package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableMap

class MapValuesFunction(
	private val map: ConcurrentMutableMap<Any?, Any?>,
) : Function0<Any?> {
	override fun invoke(): Any? {
		return map.values
	}
}
