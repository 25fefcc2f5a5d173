// Stand-in for Compose runtime's SlotWriter (androidx.compose.runtime is an AAR, not served here).
package androidx.compose.runtime

/**
 * Writes the groups of [table]; [parents] holds each group's parent index (-1 at the root) and
 * [sourceInformation] each group's source information. [currentGroup] is where the writer stands.
 */
class SlotWriter(
    @JvmField val table: SlotTable,
    @JvmField val parents: IntArray,
    @JvmField val sourceInformation: Array<String?>,
) {
    @JvmField
    var currentGroup: Int = 0

    /** Moves the writer to the group that [anchor] marks. */
    fun seek(anchor: Anchor) {
        currentGroup = table.anchorIndex(anchor)
    }
}
