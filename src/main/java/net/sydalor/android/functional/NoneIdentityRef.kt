/*
 * Singleton function returning the None it receives unchanged, through Arrow's identity.
 */
package net.sydalor.android.functional

import arrow.core.None
import arrow.core.identity

public object NoneIdentityRef : (None) -> None {
	public override fun invoke(none: None): None {
		return identity(none)
	}
}
