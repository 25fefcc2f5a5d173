// Stand-in for Hearst's utility map remote data source (the real library is not served here).
package com.hearst.utilitymap.data

import com.hearst.android.hub.Either
import kotlin.coroutines.cancellation.CancellationException
import net.sydalor.android.dispatch2.SwitchFunction

/** Remote data source of the utility map, built on its Retrofit [api]. */
class UtilityMapRemoteDataSource(private val api: UtilityMapApi) {
    /**
     * The query handler's data on the places of [category] around [station]; Left when the call
     * fails or the answer has no data.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMapItems(station: String, category: String): Either<Throwable, Map<String, Any?>> = call {
        SwitchFunction(14).invoke(api.queryHandler(url("query-handler"), station, category)) as Either<Throwable, Map<String, Any?>>
    }

    /**
     * Whether the user described by the query [params] may use the Vicini features; Left when the
     * call fails or the answer lacks data or eligible. The path ("eligibility") is made up: the real
     * library's is not known here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getEligibility(params: Map<String, String>): Either<Throwable, Boolean> = call {
        SwitchFunction(13).invoke(api.eligibility(url("eligibility"), params)) as Either<Throwable, Boolean>
    }

    private fun url(path: String) = "${UtilityMapService.baseUrl.trimEnd('/')}/$path"

    /** [request]'s result, or Left with what it threw (cancellation goes on). */
    private inline fun <T> call(request: () -> Either<Throwable, T>): Either<Throwable, T> =
        try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.Left(e)
        }
}
