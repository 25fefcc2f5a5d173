// Stand-in for Firebase's component factory (Firebase is not served here).
package com.google.firebase.components

/** Builds one component from the container that holds its dependencies. */
fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}
