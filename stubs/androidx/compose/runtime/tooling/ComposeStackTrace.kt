// Stand-in for Compose runtime's composition stack trace frames (androidx.compose.runtime is an AAR, not served here).
package androidx.compose.runtime.tooling

import androidx.compose.runtime.SlotWriter

/** One frame of a composition stack trace: the group's [sourceInformation], at [groupOffset] in it. */
data class ComposeStackTraceFrame(val sourceInformation: String?, val groupOffset: Int?)

/**
 * The frames of the writer's current group and of each parent up to the root, innermost first;
 * a group's offset is its distance from its parent.
 */
fun buildTrace(writer: SlotWriter): List<ComposeStackTraceFrame> {
    val frames = ArrayList<ComposeStackTraceFrame>()
    var group = writer.currentGroup
    while (group >= 0) {
        val parent = writer.parents[group]
        frames.add(ComposeStackTraceFrame(writer.sourceInformation[group], if (parent >= 0) group - parent else null))
        group = parent
    }
    return frames
}
