// Stand-in for Firebase's component container (Firebase is not served here).
package com.google.firebase.components

/** Hands out the components that a component's factory depends on. */
interface ComponentContainer {
    fun <T> get(anInterface: Class<T>): T?
}
