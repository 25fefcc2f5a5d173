/*
 * Suspending singleton that returns the given None unchanged through Arrow's identity function.
 */
package net.sydalor.android.functional

import arrow.core.None
import arrow.core.identity

public object NoneIdentitySuspendRef : suspend (None) -> None {
	public override suspend fun invoke(none: None): None {
		return identity(none)
	}
}
