/*
 * Runs the clear inside the caller's coroutine, then starts a new coroutine on the main dispatcher
 * in the given scope for exactly one callback, because a Result is either a success or a failure
 * that carries a Throwable; invoke returns without waiting for that callback.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Clears the persistent data and reports the outcome on the main thread.
class SdkClearDataCoroutine (private val sdk: Sdk, private val onSuccess: () -> Unit, private val onFailure: (Throwable) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = sdk.clearPersistentData()
        if (result.isSuccess) {
            scope.launch(Dispatchers.Main) { onSuccess() }
        }
        val error: Throwable? = result.exceptionOrNull()
        if (error != null) {
            scope.launch(Dispatchers.Main) { onFailure(error) }
        }
    }
}
