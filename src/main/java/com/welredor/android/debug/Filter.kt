/*
 * Static predicates, one per DebugAction.Type, each true only when the action's type equals its
 * constant, for filtering debug actions.
 */
package com.welredor.android.debug

/** Predicates that pick one kind of DebugAction each. */
object Filter {
    /**
     * JvmStatic lets Java callers write Filter.isEventTracked(action) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun isEventTracked(action: DebugAction): Boolean = action.type == DebugAction.Type.EVENT_TRACKED

    @JvmStatic
    fun isSegmentsUpdated(action: DebugAction): Boolean = action.type == DebugAction.Type.SEGMENTS_UPDATED

    @JvmStatic
    fun isStateSynced(action: DebugAction): Boolean = action.type == DebugAction.Type.STATE_SYNCED

    @JvmStatic
    fun isConfigFetched(action: DebugAction): Boolean = action.type == DebugAction.Type.CONFIG_FETCHED

    @JvmStatic
    fun isError(action: DebugAction): Boolean = action.type == DebugAction.Type.ERROR
}
