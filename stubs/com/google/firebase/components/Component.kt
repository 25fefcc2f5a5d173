// Stand-in for Firebase's Component (Firebase is not served here).
package com.google.firebase.components

/** A component: the interfaces it provides, the factory that builds it, and whether it starts eagerly. */
class Component<T>(
    @JvmField val providedInterfaces: Set<Class<*>>,
    private val factory: ComponentFactory<T>,
    @JvmField val eager: Boolean = false,
) {
    fun getFactory(): ComponentFactory<T> = factory
}
