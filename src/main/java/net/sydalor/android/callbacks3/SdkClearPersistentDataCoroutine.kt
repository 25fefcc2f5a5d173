/*
 * Clears the fetched config, then the repository, then every database table, and returns the
 * outcome as a Result instead of throwing.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk
import kotlinx.coroutines.CoroutineScope

class SdkClearPersistentDataCoroutine (private val sdk: Sdk) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        try {
            sdk.fetchingConfigProvider.clearConfig()
            sdk.repository.clear()
            sdk.database.clearAllTables()
            return Result.success(Unit)
        } catch (e: Exception) {
            sdk.errorReporter().report("Error clearing persistent data", e)
            return Result.failure(e)
        }
    }
}
