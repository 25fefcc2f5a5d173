package net.sydalor.android.components

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentRuntime

/** The container that [component]'s factory builds from: the runtime's components. */
class ComponentCallback(@JvmField val component: Component<*>, private val runtime: ComponentRuntime) : ComponentContainer {
    override fun <T> get(anInterface: Class<T>): T? = runtime.get(anInterface)
}
