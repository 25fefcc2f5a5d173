// Stand-in for Compose UI's accessibility delegate (obfuscated members; compose-ui is an AAR, not served here).
package androidx.compose.ui.platform

import androidx.compose.ui.semantics.SemanticsNode

/**
 * The accessibility of the composition in view [d]: [t] holds the ids of nodes with a pane title,
 * [u] the last snapshot of each node and [v_2] of the root; [w] is set while a check is pending.
 */
class AndroidComposeViewAccessibilityDelegateCompat(@JvmField val d: AndroidComposeView) {
    @JvmField
    val t: MutableSet<Int> = LinkedHashSet()

    @JvmField
    val u = LinkedHashMap<Int, SemanticsNodeCopy>()

    @JvmField
    var v_2: SemanticsNodeCopy = SemanticsNodeCopy(d.semanticsOwner.unmergedRootSemanticsNode, emptyMap())

    @JvmField
    var w = false

    /** The accessibility events sent: node id, event type and pane title. */
    val sentEvents = ArrayList<Triple<Int, Int, String?>>()

    /** The subtrees whose children changed since their snapshots, by root id. */
    val changedSubtrees = ArrayList<Int>()

    /** The nodes of the tree that accessibility sees, by id. */
    fun d(): Map<Int, SemanticsNodeWithAdjustedBounds> {
        val nodes = LinkedHashMap<Int, SemanticsNodeWithAdjustedBounds>()
        fun visit(node: SemanticsNode) {
            nodes[node.id] = SemanticsNodeWithAdjustedBounds(node)
            node.children.forEach(::visit)
        }
        visit(d.semanticsOwner.unmergedRootSemanticsNode)
        return nodes
    }

    /** Notes each subtree under [node] whose children differ from [old]'s. */
    fun r(node: SemanticsNode, old: SemanticsNodeCopy) {
        if (node.children.map { it.id }.toSet() != old.children) changedSubtrees += node.id
        node.children.forEach { child -> u[child.id]?.let { r(child, it) } }
    }

    /** Sends a property change event for each node whose pane title changed since its snapshot. */
    fun sendSemanticsPropertyChangeEvents(nodes: Map<Int, SemanticsNodeWithAdjustedBounds>) {
        nodes.forEach { (id, node) ->
            val old = u[id] ?: return@forEach
            val title = androidx.compose.ui.semantics.SemanticsProperties.PaneTitle
            val now = if (node.semanticsNode.hasPaneTitle()) node.semanticsNode.unmergedConfig[title] else null
            val before = if (title in old.unmergedConfig) old.unmergedConfig[title] else null
            if (now != before) sentEvents += Triple(id, 2048, now)
        }
    }

    /** Sends event [eventType] for node [id] with [paneTitle]. */
    fun p(id: Int, eventType: Int, paneTitle: String?) {
        sentEvents += Triple(id, eventType, paneTitle)
    }

    /** A node's properties and the ids of its children when the snapshot was taken. */
    class SemanticsNodeCopy(semanticsNode: SemanticsNode, currentSemanticsNodes: Map<Int, SemanticsNodeWithAdjustedBounds>) {
        val unmergedConfig = semanticsNode.unmergedConfig
        val children: Set<Int> = semanticsNode.children.map { it.id }.filter { currentSemanticsNodes.isEmpty() || it in currentSemanticsNodes }.toSet()
    }
}

/** A node of the semantics tree as accessibility sees it. */
class SemanticsNodeWithAdjustedBounds(val semanticsNode: SemanticsNode)
