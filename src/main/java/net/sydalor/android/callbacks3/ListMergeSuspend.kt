/*
 * Concatenates fetched events ahead of pending ones; a null fetched list throws
 * NullPointerException at the !! check.
 */
package net.sydalor.android.callbacks3

class ListMergeSuspend : suspend (List<out Any?>?, List<out Any?>) -> List<Any?> {
    override suspend fun invoke(fetchedEvents: List<out Any?>?, pendingEvents: List<out Any?>): List<Any?> {
        return fetchedEvents!!.plus(pendingEvents)
    }
}
