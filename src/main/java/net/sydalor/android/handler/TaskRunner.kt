package net.sydalor.android.handler

/** Runs its task when told to. */
fun interface TaskRunner {
    fun execute()
}
