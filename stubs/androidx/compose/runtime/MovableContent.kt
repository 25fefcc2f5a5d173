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

/** Where a movable content was placed: [anchor] marks its group. */
class MovableContentStateReference(val anchor: Anchor)
