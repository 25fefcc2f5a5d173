package net.sydalor.android.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The thread context elements of [context] that were applied to the current thread, each with the
 * value its updateThreadContext returned, in paired slots; [index] is the next free slot.
 */
class ThreadContextState(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField
    val oldValues: Array<Any?> = arrayOfNulls(size)

    @JvmField
    val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(size)

    @JvmField
    var index: Int = 0
}
