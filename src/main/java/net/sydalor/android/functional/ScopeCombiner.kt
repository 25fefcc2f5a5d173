@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.sydalor.android.functional

import arrow.core.EmptyValue
import arrow.core.Option
import arrow.core.Some
import arrow.core.continuations.IorEagerEffectScope
import arrow.core.continuations.IorEffectScope
import arrow.core.getOrElse
import arrow.core.raise.IorRaise
import arrow.typeclasses.Semigroup
import java.util.function.UnaryOperator

/**
 * Update function that merges a newly raised error into the error state accumulated by an Ior scope.
 */
public class ScopeCombiner : UnaryOperator<Any?> {
	private val kind: Int
	private val value: Any?
	private val owner: Any

	/**
	 * This constructor always selects the IorRaise branch, kind 2.
	 */
	public constructor(raise: IorRaise<*>, value: Any?) {
		this.kind = 2
		this.owner = raise
		this.value = value
	}

	/**
	 * Kind 0 needs an IorEagerEffectScope owner and kind 1 an IorEffectScope. Any other kind falls
	 * to the IorRaise cast.
	 */
	public constructor(value: Any?, semigroup: Semigroup<*>, kind: Int) {
		this.kind = kind
		this.value = value
		this.owner = semigroup
	}

	public override fun apply(t: Any?): Any? =
		when (kind) {
			0 -> {
				val scope = owner as IorEagerEffectScope<Any?>
				// With no error collected yet the new error is taken as it is
				if (t !== EmptyValue) with(scope) { t.combine(value) } else value
			}
			1 -> {
				val scope = owner as IorEffectScope<Any?>
				// Same rule as kind 0: EmptyValue means no error has been collected yet.
				if (t !== EmptyValue) with(scope) { t.combine(value) } else value
			}
			else -> {
				val raise = owner as IorRaise<Any?>
				// None becomes Some(value). Some(old) becomes Some of raise.a(old, value), so the
				// result is never None.
				Some((t as Option<Any?>).map { old: Any? -> raise.combineError.invoke(old, value) }.getOrElse { value })
			}
		}
}
