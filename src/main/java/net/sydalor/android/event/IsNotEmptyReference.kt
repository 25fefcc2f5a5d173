/*
 * Holds a reusable function reference that tests whether a collection has elements.
 */
package net.sydalor.android.event

internal object IsNotEmptyReference {
  internal val IS_NOT_EMPTY: (Collection<*>) -> Boolean = Collection<*>::isNotEmpty
}
