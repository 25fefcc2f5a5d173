/*
 * Concatenates two lists, putting every element of events ahead of every element of mediaEvents.
 */
package net.sydalor.android.callbacks3

class ListMergeContinuation : suspend (List<out Any?>, List<out Any?>) -> List<Any?> {

    override suspend fun invoke(events: List<out Any?>, mediaEvents: List<out Any?>): List<Any?> {
        return events.plus(mediaEvents)
    }

}
