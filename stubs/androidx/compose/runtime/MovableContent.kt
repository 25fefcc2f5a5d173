// Stand-in for Compose runtime's movable content and slot table internals (androidx.compose.runtime is an AAR, not served here).
package androidx.compose.runtime

/** A position in a [SlotTable]; a negative location counts back from the end of the groups. */
class Anchor(@JvmField var location: Int) {
    fun toIndexFor(slots: SlotTable): Int = if (location < 0) slots.groupsSize + location else location
}

/** The groups of a composition, [groupsSize] of them. */
class SlotTable(@JvmField var groupsSize: Int) {
    /** The group index that [anchor] points to in this table. */
    fun anchorIndex(anchor: Anchor): Int = anchor.toIndexFor(this)
}

/** Movable content taken out of a composition, kept in its own slot table [a]. */
class MovableContentState(@JvmField val a: SlotTable)

/** Content that can move within a composition: [content] composes it for a parameter. */
class MovableContent<P>(val content: (P) -> Unit)

/** The composition locals provided at a place of a composition, by local. */
class PersistentCompositionLocalMap(val values: Map<Any, Any?>)

/**
 * Where a movable content was placed: [anchor] marks its group; [content] was composed there for
 * [parameter] with [locals] provided.
 */
class MovableContentStateReference(
    val anchor: Anchor,
    val content: MovableContent<Any?>,
    val locals: PersistentCompositionLocalMap,
    val parameter: Any?,
)
