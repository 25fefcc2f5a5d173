// Stand-in for koin-android's ComponentCallbacks extensions (koin-android is an AAR, not served here).
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools

/**
 * The scope an Android component resolves from: its own scope when it has one, otherwise the
 * root scope of its Koin (the started global Koin unless it is a KoinComponent with its own).
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getKoinScope(): Scope = when (this) {
    is KoinScopeComponent -> scope
    is KoinComponent -> getKoin().scopeRegistry.rootScope
    else -> GlobalContext.get().scopeRegistry.rootScope
}

/** Resolves a T from the component's scope on first use of the returned Lazy. */
inline fun <reified T : Any> ComponentCallbacks.inject(
    mode: LazyThreadSafetyMode = KoinPlatformTools.defaultLazyMode(),
): Lazy<T> = lazy(mode) { getKoinScope().get<T>() }
