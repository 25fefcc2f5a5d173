/*
 * Forwards a finished Deferred's outcome to a CallbackToFutureAdapter completer: its value, its
 * cancellation or its exception.
 */
package net.sydalor.android.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class DeferredCompletionListener(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<*>
) : (Throwable?) -> Unit
{
    override fun invoke(cause: Throwable?)
    {
        when (cause)
        {
            // A null cause means normal completion, so getCompleted returns the value rather than
            // throwing.
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
