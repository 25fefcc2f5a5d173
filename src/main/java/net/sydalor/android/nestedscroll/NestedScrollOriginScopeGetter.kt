/*
 * Exposes the dispatcher's originNestedScrollScope as a no-argument function, reading the current
 * value on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.nestedscroll

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher

class NestedScrollOriginScopeGetter(
    private val dispatcher: NestedScrollDispatcher,
) : () -> Any? {

    override fun invoke(): Any? = dispatcher.originNestedScrollScope
}
