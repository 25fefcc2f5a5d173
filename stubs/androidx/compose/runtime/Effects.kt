// Stand-in for Compose runtime's composition-scoped coroutine scopes (Compose is served only as AARs).
@file:JvmName("EffectsKt")

package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Holds the coroutine scope that a composition remembered. */
class CompositionScopedCoroutineScopeCanceller(val coroutineScope: CoroutineScope)

/** A coroutine scope with its own job over [coroutineContext], made for [composer]'s composition. */
fun createCompositionCoroutineScope(coroutineContext: CoroutineContext, composer: Composer): CoroutineScope =
    CoroutineScope(coroutineContext + Job(coroutineContext[Job]))
