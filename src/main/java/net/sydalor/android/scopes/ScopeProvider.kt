package net.sydalor.android.scopes

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.component.getScopeOrNull
import org.koin.core.scope.Scope

/**
 * Supplies a scope for the component: kind 0 always creates a new one,
 * any other kind reuses an existing scope when there is one.
 */
internal class ScopeProvider(@JvmField val component: KoinScopeComponent,
                             @JvmField val kind: Int) : () -> Scope {
    override fun invoke() : Scope {
        return when(kind) {
            // Kind 0 skips the lookup; every other kind, including negative ones, reuses an
            // existing scope.
            0 -> component.createScope()
            else -> component.getScopeOrNull() ?: component.createScope()
        }
    }

}
