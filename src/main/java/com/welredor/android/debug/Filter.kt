package com.welredor.android.debug

/** Predicates that pick one kind of DebugAction each. */
object Filter {
    @JvmStatic
    fun a(action: DebugAction): Boolean = action.type == DebugAction.Type.EVENT_TRACKED

    @JvmStatic
    fun b(action: DebugAction): Boolean = action.type == DebugAction.Type.SEGMENTS_UPDATED

    @JvmStatic
    fun c(action: DebugAction): Boolean = action.type == DebugAction.Type.STATE_SYNCED

    @JvmStatic
    fun d(action: DebugAction): Boolean = action.type == DebugAction.Type.CONFIG_FETCHED

    @JvmStatic
    fun e(action: DebugAction): Boolean = action.type == DebugAction.Type.ERROR
}
