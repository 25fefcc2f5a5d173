/*
 * Publishes stored third-party data usage records to the API, with each index one stage of a
 * chain. Index 3 reacts to a connectivity flag: on true it reads usage lists from the DAO, sends
 * read errors to index 4 and then to a fallback, filters the lists with UsageListFilter and passes
 * each list to index 0. On false it returns a Completable that never finishes. Index 0 publishes
 * each entity through index 1. Index 1 builds a body from CallableWrapper, sends it through index
 * 2, retries when connected and absorbs any error after handling it.
 */
package net.sydalor.android.dispatch6

import android.database.sqlite.SQLiteBlobTooBigException
import com.welredor.android.common.log
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher
import com.welredor.android.thirdparty.api.model.ThirdPartyDataUsageBody
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function as RxFunction
import net.sydalor.android.tasks.CallableWrapper
import net.sydalor.android.dispatch2.CompletionAction
import net.sydalor.android.videoplayer.FragmentDeferredAction
import net.sydalor.android.provider.ProviderCallable
import net.sydalor.android.transform.ValueFactory
import org.reactivestreams.Publisher

class UsagePublishFunction(
    @JvmField val publisher: ThirdPartyDataUsagePublisher,
    @JvmField val index: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                val usages = arg as List<*>
                val observable = Observable.fromIterable(usages)
                val publishUsage = UsagePublishFunction(publisher, 1)
                // flatMapCompletable subscribes to every entity's publish and completes when all
                // of them do. Because index 1 ends with onErrorComplete, one failed record does
                // not stop the others.
                return observable.flatMapCompletable { publishUsage(it) as CompletableSource }
            }
            1 -> {
                val usageEntity = arg as ThirdPartyDataUsageEntity
                val single = Single.fromCallable(CallableWrapper(usageEntity, 2))
                val reportUsage = UsagePublishFunction(publisher, 2)
                val reportedSingle = single
                    .flatMapCompletable { reportUsage(it) as CompletableSource }
                    .toSingleDefault(true)
                val errorHandler = publisher.networkErrorHandler
                val completable = reportedSingle.compose(errorHandler.retryWhenConnected()).ignoreElement()
                val onPublishError = ProviderCallable(7, publisher, usageEntity)
                val errorMessage = FragmentDeferredAction(usageEntity, 13)
                // doOnError and doOnComplete run first, then the error is logged and dropped by
                // onErrorComplete, so the returned Completable completes on both success and
                // failure.
                return completable
                    .doOnError { onPublishError(it) }
                    .doOnComplete(CompletionAction(3, publisher, usageEntity))
                    .compose(errorHandler.logErrorCompletable { errorMessage() as String })
                    .onErrorComplete()
            }
            2 -> {
                val body = arg as ThirdPartyDataUsageBody
                return publisher.thirdPartyDataApi.reportUsage(body)
            }
            3 -> {
                val connected = arg as Boolean
                return when (connected) {
                    // A false flag yields a Completable that neither completes nor errors, so
                    // nothing is read or published.
                    false -> Completable.never()
                    true -> {
                        val usages = publisher.thirdPartyDataDao.getUsages()
                        val logFailure = UsagePublishFunction(publisher, 4)
                        val fallback = ValueFactory(29)
                        val usageFilter = UsageListFilter(0)
                        val publishUsages = UsagePublishFunction(publisher, 0)
                        // A getUsages error is first passed to index 4, which may delete the
                        // stored usages, and is then replaced by the Publisher from
                        // ValueFactory(29).
                        usages
                            .doOnError { logFailure(it) }
                            .onErrorResumeNext(
                                RxFunction<Throwable, Publisher<List<ThirdPartyDataUsageEntity>>> {
                                    fallback(it) as Publisher<List<ThirdPartyDataUsageEntity>>
                                }
                            )
                            .filter { usageFilter(it) as Boolean }
                            .log(publisher.logger, "Attempting to publish usages")
                            .flatMapCompletable { publishUsages(it) as CompletableSource }
                    }
                }
            }
            else -> {
                val throwable = arg as Throwable
                // Stored usages are dropped when a row is too large to be read
                if (throwable is SQLiteBlobTooBigException) {
                    // Deleting every row means the next read does not meet the same oversized row
                    // again.
                    publisher.thirdPartyDataDao.deleteAllUsages()
                }
                return Unit
            }
        }
    }
}
