/*
 * Wraps a NestedScrollModifierLocal as a no-argument function that returns the result of its
 * member a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.nestedscroll

import androidx.compose.ui.input.nestedscroll.NestedScrollModifierLocal

class NestedScrollLocalValueGetter(
    private val local: NestedScrollModifierLocal,
) : () -> Any? {

    override fun invoke(): Any? = local.a()
}
