// Stand-in for Firebase's ComponentRuntime (Firebase is not served here).
package com.google.firebase.components

/** Builds each component once, on its first get, from its factory. */
class ComponentRuntime(private val components: List<Component<*>>) : ComponentContainer {
    private val instances = HashMap<Component<*>, Any?>()

    private fun instanceOf(component: Component<*>): Any? = synchronized(instances) {
        if (!instances.containsKey(component)) instances[component] = component.getFactory().create(this)
        instances[component]
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(anInterface: Class<T>): T? =
        components.firstOrNull { anInterface in it.providedInterfaces }?.let { instanceOf(it) as T? }

    /** Builds every eager component now. */
    fun initializeEagerComponents() {
        components.filter { it.eager }.forEach { instanceOf(it) }
    }
}
