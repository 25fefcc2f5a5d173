/*
 * A shared no-argument function that always returns null.
 */
package net.sydalor.android.nestedscroll

object NullNestedScrollProvider : () -> Any? {

    override fun invoke(): Any? = null
}
