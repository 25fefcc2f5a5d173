// Stand-in for Compose UI's semantics tree (compose-ui is an AAR, not served here).
package androidx.compose.ui.semantics

/** Names a semantics property whose values are of type [T]. */
class SemanticsPropertyKey<T>(val name: String) {
    override fun toString() = "SemanticsPropertyKey: $name"
}

object SemanticsProperties {
    @JvmField
    val PaneTitle = SemanticsPropertyKey<String>("PaneTitle")
}

/** The semantics properties set on one node. */
class SemanticsConfiguration {
    private val props = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()

    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        props[key] = value
    }

    operator fun contains(key: SemanticsPropertyKey<*>): Boolean = key in props

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: SemanticsPropertyKey<T>): T =
        if (key in props) props[key] as T else throw IllegalStateException("Key not present: $key")
}

/** The value of [key], or null when it is not set. */
@Suppress("UNCHECKED_CAST")
fun <T> SemanticsConfiguration.getOrNull(key: SemanticsPropertyKey<T>): T? = if (key in this) get(key) else null

/** A node of the semantics tree, with its own (unmerged) properties. */
class SemanticsNode(val id: Int, val unmergedConfig: SemanticsConfiguration, val children: List<SemanticsNode> = emptyList())

/** Owns the semantics tree of a composition. */
class SemanticsOwner(val unmergedRootSemanticsNode: SemanticsNode)
