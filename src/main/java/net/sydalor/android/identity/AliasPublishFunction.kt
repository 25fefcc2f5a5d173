package net.sydalor.android.identity

import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.api.model.AliasIdentity
import com.welredor.android.identify.api.model.IdentifyResponse
import kotlinx.coroutines.launch
import net.sydalor.android.functions.ApiCallAction
import net.sydalor.android.functions2.NoArgInvoker
import retrofit2.HttpException

/**
 * Shared function object for [AliasPublisher]; [type] selects the behaviour:
 * 0 handles a successful identify response, otherwise handles the failure.
 */
class AliasPublishFunction(
    val publisher: AliasPublisher,
    val aliases: List<AliasIdentity>?,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? =
        when (type) {
            0 -> {
                // Only the first element of the pair is used, and the second is ignored.
                val response = (result as Pair<IdentifyResponse, *>).first

                // The success is logged before the user id is stored.
                publisher.logger.d(null, ApiCallAction(response, 15))

                // The user id is set before any per-alias update is launched.
                publisher.userIdStorage.setUserId(response.userId)

                // aliases must be non-null here, or NullPointerException is thrown. Each alias is
                // updated in its own coroutine, so completion order is not fixed.
                aliases!!.forEach { alias ->
                    publisher.scope.launch { publisher.updateAliasSynced(alias) }
                }
                Unit
            }
            else -> {
                val error = result as Throwable
                publisher.logger.d(error, NoArgInvoker(21))
                // HTTP status code of the failed call, if it was an HTTP error
                val statusCode = (error as? HttpException)?.code()

                // statusCode stays null for failures that are not HTTP errors and is passed on as
                // null.
                aliases!!.forEach { alias ->
                    publisher.scope.launch { publisher.updateAliasFailed(alias, statusCode, error) }
                }
                Unit
            }
        }
}
