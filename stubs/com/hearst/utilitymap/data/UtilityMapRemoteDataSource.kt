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
    suspend fun getMapItems(station: String, category: String): Either<Throwable, Map<String, Any?>> =
        try {
            val response = api.queryHandler("${UtilityMapService.baseUrl.trimEnd('/')}/query-handler", station, category)
            SwitchFunction(14).invoke(response) as Either<Throwable, Map<String, Any?>>
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.Left(e)
        }
}
