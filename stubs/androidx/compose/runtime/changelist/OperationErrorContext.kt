// Stand-in for Compose runtime's OperationErrorContext (androidx.compose.runtime is an AAR, not served here).
package androidx.compose.runtime.changelist

import androidx.compose.runtime.tooling.ComposeStackTraceFrame

/** Where a failing change-list operation was created. */
interface OperationErrorContext {
    /** The frames of the operation's creation, the first one at [currentOffset] when it is known. */
    fun buildStackTrace(currentOffset: Int?): List<ComposeStackTraceFrame>
}
