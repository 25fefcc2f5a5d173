/*
 * Builds the modifier for nested scrolling inside composition. It remembers a coroutine scope tied
 * to the composition, uses the caller's dispatcher or a remembered one, and then remembers a
 * NestedScrollModifierLocal that is rebuilt whenever the connection, dispatcher or scope changes.
 * Every startReplaceableGroup has a matching endReplaceableGroup, and the fixed keys must stay the
 * same across recompositions, or the composer's slots stop lining up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.nestedscroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierLocal
import kotlin.coroutines.EmptyCoroutineContext

class NestedScrollModifierFactory(
    private val dispatcher: NestedScrollDispatcher?,
    private val connection: NestedScrollConnection,
) : (Modifier, Composer, Int) -> Modifier {

    /**
     * intValue is used only as trace data and does not affect the result.
     */
    override fun invoke(modifier: Modifier, composer: Composer, intValue: Int): Modifier {
        composer.startReplaceableGroup(410346167)
        if (isTraceInProgress()) {
            traceEventStart(
                410346167,
                intValue,
                -1,
                "androidx.compose.ui.input.nestedscroll.nestedScroll.<anonymous> (NestedScrollModifier.kt:335)"
            )
        }
        composer.startReplaceableGroup(773894976)
        composer.startReplaceableGroup(-492369756)
        var value: Any? = composer.rememberedValue()
        val emptyObject: Any = Composer.Empty
        if (value === emptyObject) {
            // The canceller cancels the scope when the composition forgets the remembered value,
            // so the scope lasts only as long as this call site.
            value = CompositionScopedCoroutineScopeCanceller(
                createCompositionCoroutineScope(
                    EmptyCoroutineContext,
                    composer
                )
            )
            composer.updateRememberedValue(value)
        }
        composer.endReplaceableGroup()
        val coroutineScope = (value as CompositionScopedCoroutineScopeCanceller).coroutineScope
        composer.endReplaceableGroup()
        var dispatcher: NestedScrollDispatcher? = this.dispatcher
        composer.startReplaceableGroup(100475956)
        // Without a caller-supplied dispatcher, a remembered one is used.
        if (dispatcher == null) {
            // A dispatcher made here lives in the slot table and is reused on later
            // recompositions.
            composer.startReplaceableGroup(-492369756)
            var nestedScrollDispatcher = composer.rememberedValue()

            if (nestedScrollDispatcher === emptyObject) {
                nestedScrollDispatcher = NestedScrollDispatcher()

                composer.updateRememberedValue(nestedScrollDispatcher)
            }
            composer.endReplaceableGroup()
            dispatcher = nestedScrollDispatcher as NestedScrollDispatcher
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1618982084)
        // `or` is used instead of `||` so all three changed calls run every time. Each call uses a
        // slot, and skipping one would shift the slots that follow.
        val changed: Boolean =
            composer.changed(connection) or composer.changed(dispatcher) or composer.changed(coroutineScope)
        var nestedScrollModifierLocal = composer.rememberedValue()

        if (changed || nestedScrollModifierLocal === emptyObject) {
            // The scope is set on the dispatcher before the new local is built, so the dispatcher
            // never carries a scope from a previous composition.
            dispatcher.originNestedScrollScope = coroutineScope

            nestedScrollModifierLocal = NestedScrollModifierLocal(dispatcher, connection)
            composer.updateRememberedValue(nestedScrollModifierLocal)
        }
        composer.endReplaceableGroup()
        val nestedScrollModifierLocal2 = nestedScrollModifierLocal as NestedScrollModifierLocal
        // traceEventEnd runs under the same check as traceEventStart, which keeps the trace
        // sections paired.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return nestedScrollModifierLocal2
    }
}
