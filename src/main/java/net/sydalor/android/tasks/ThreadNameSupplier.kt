package net.sydalor.android.tasks

/** Gives the name a thread is renamed to while a task runs on it (Guava's name supplier). */
class ThreadNameSupplier(private val name: () -> String) {
    fun get(): Any = name()
}

/**
 * Renames [thread] to [name]; false when the security manager does not allow it (Guava's
 * Callables.trySetName, which the served Guava keeps private).
 */
internal fun trySetName(name: String, thread: Thread): Boolean =
    try {
        thread.name = name
        true
    } catch (e: SecurityException) {
        false
    }
