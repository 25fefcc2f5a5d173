// Alias keeps its identity, tag, priority and expiry internal to the Welredor core module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.sydalor.android.callbacks2

import android.os.Bundle
import android.os.Parcel

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl

import arrow.core.Some

import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.hearst.magnumapi.network.model.data.FeedData
import com.hearst.magnumapi.network.model.unit.StoryUnit
import com.hearst.magnumapi.network.model.unit.TopStoryUnit
import com.torneren.android.app.feature_cream.FullVideoRecommendationData
import com.torneren.android.app.feature_cream.ProcessVideoRecommendations
import com.torneren.android.cream_api.model.VideoRecommendation
import com.welredor.android.Alias
import com.welredor.android.TriggerAction
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.db.EventDao_Impl
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.identify.db.AliasDao_Impl
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.android.internal.IdentitySyntax
import com.welredor.android.internal.InternalContextSyntax
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.errorreporting.db.ErrorDao_Impl
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.metrics.MetricPublisher
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.api.models.MetricBody
import com.welredor.android.metrics.api.models.MetricContext
import com.welredor.android.metrics.api.models.MetricItem
import com.welredor.android.metrics.db.MetricDao_Impl
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import com.pushly.android.models.PNApplicationConfig

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.serialization.KSerializer

import net.sydalor.android.coroutines.OwnedContinuation
import net.sydalor.android.errormessages.MessageLambda
import net.sydalor.android.fallback.FallbackLambda
import net.sydalor.android.identity.IdentityRemover
import net.sydalor.android.identity.RxConsumerAdapter
import net.sydalor.android.lambdas.CapturingLambda
import net.sydalor.android.metrics.MetricsPublishedAction
import net.sydalor.android.rxbridge.IndexedLambda
import net.sydalor.android.rxbridge.RxFunctionAdapter
import net.sydalor.android.sqlite.BoundStatement
import net.sydalor.android.callbacks3.MetricTrackingTrigger

/**
 * Several single-argument callbacks merged into one class: [caseIndex] selects the body that runs,
 * and [capturedFirst] / [capturedSecond] hold the values that body captured.
 */
class SwitchedLambda(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?
) : (Any?) -> Any? {

    /**
     * Each branch casts its captured values and the input with unchecked 'as' casts, so a
     * caseIndex paired with the wrong value types fails with a ClassCastException at the first
     * cast rather than producing a result. Any caseIndex outside 0 to 28, negatives included,
     * falls to the final else branch. Branches that only cause effects return Unit, so the result
     * is meaningful only for the cases that yield a value.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            // The input is the open connection to write on, and the result is the list of row ids
            // that the insert returns for the captured events.
            0 -> {
                val dao = capturedFirst as EventDao_Impl
                val events = capturedSecond as Array<EventEntity>
                dao.b.insertAndReturnIdsList(input as SQLiteConnection, events)
            }
            1 -> {
                // Unlocks the captured mutex with the owner carried by the captured continuation,
                // so the unlock matches the owner recorded when the lock was taken; the input is
                // ignored.
                val mutex = capturedFirst as MutexImpl
                val continuation = capturedSecond as OwnedContinuation
                mutex.unlock(continuation.owner)
                Unit
            }
            2 -> {
                // Decodes the input Bundle into a value with the captured serializer and
                // configuration, and returns the decoded value.
                val serializer = capturedFirst as KSerializer<Any?>
                val configuration = capturedSecond as SavedStateConfiguration
                decodeFromSavedState(serializer, input as Bundle, configuration)
            }
            3 -> {
                // The input must be the Throwable from a failed delete; it is reported together
                // with the captured identity string.
                val remover = capturedFirst as IdentityRemover
                val identity = capturedSecond as String
                remover.errorReporter.report("Unable to delete identity for $identity", input as Throwable)
                Unit
            }
            4 -> {
                // The input must be an Int or the cast throws, but its value is not used: the
                // value read depends only on the parcel's current position and the captured class
                // loader, which may be null.
                val parcel = capturedFirst as Parcel
                val classLoader = capturedSecond as ClassLoader?
                input as Int
                parcel.readValue(classLoader)
            }
            5 -> {
                // Same pattern as case 0, applied to alias rows.
                val dao = capturedFirst as AliasDao_Impl
                val aliases = capturedSecond as Array<AliasEntity>
                dao.b.insertAndReturnIdsList(input as SQLiteConnection, aliases)
            }
            6 -> BrazeInAppMessageManager.s(
                capturedFirst as BrazeInAppMessageManager,
                capturedSecond as String,
                input as IInAppMessage
            )
            7 -> com.pushly.android.providers.a_2.a(
                capturedFirst as Function1<Any?, Any?>,
                capturedSecond as com.pushly.android.providers.c_2,
                input as PNApplicationConfig
            )
            8 -> {
                val syntax = capturedFirst as IdentitySyntax
                val aliases = capturedSecond as List<Alias>
                val dependencies = input as RunningDependencies
                // Activity is tracked once before the loop, even when the alias list is empty.
                // Each alias is then stored under its identity wrapped in Some, with its tag,
                // priority and expiry passed through unchanged.
                syntax.trackActivity()
                aliases.forEach { alias ->
                    dependencies.aliasStorage.associateIdentity(
                        Some(alias.identity),
                        alias.tag,
                        alias.priority,
                        alias.expiry
                    )
                }
                Unit
            }
            9 -> {
                val syntax = capturedFirst as InternalContextSyntax
                val title = capturedSecond as String
                val dependencies = input as RunningDependencies
                // Records activity first, then sets the captured title on the client context
                // recorder taken from the input dependencies.
                syntax.trackActivity()
                dependencies.clientContextRecorder.setTitle(title)
                Unit
            }
            10 -> {
                // Unlike case 3, the reporter here comes from the captured dependencies and the
                // message is used as given.
                val dependencies = capturedFirst as RunningDependencies
                val message = capturedSecond as String
                dependencies.errorReporter.report(message, input as Throwable)
                Unit
            }
            11 -> {
                val holder = capturedFirst as MetricTrackingTrigger
                val factory = capturedSecond as (RunningDependencies) -> TriggerAction
                val dependencies = input as RunningDependencies
                // Activity is tracked even when the holder is closed. The factory runs, and the
                // delegate is replaced, only while the holder is open, so a closed holder keeps
                // its previous delegate.
                holder.activityTracker.trackActivity()
                if (!holder.isClosed) {
                    holder.delegate = factory(dependencies)
                }
                Unit
            }
            12 -> {
                val recommendations = capturedFirst as List<VideoRecommendation>
                val processor = capturedSecond as ProcessVideoRecommendations
                val feedData = input as FeedData
                // Units with no coid are dropped first, so the lookup below matches only units
                // that can be paired. For each recommendation the first unit whose coid equals the
                // recommendation's coid is taken; when none matches, unit is null, and share URL
                // and image are both null but the recommendation is still mapped. mapNotNull then
                // leaves out every recommendation the mapper returns null for.
                val units = feedData.units.filter { ProcessVideoRecommendations.coidOf(it) != null }
                recommendations.mapNotNull { recommendation ->
                    val unit = units.firstOrNull {
                        recommendation.coid == ProcessVideoRecommendations.coidOf(it)
                    }
                    // Only StoryUnit and TopStoryUnit carry media; any other unit type gives a
                    // null share URL. The image below is chosen the same way.
                    val shareUrl = when (unit) {
                        is StoryUnit -> unit.media?.share_url
                        is TopStoryUnit -> unit.story?.share_url
                        else -> null
                    }
                    val img = when (unit) {
                        is StoryUnit -> unit.media?.img
                        is TopStoryUnit -> unit.story?.img
                        else -> null
                    }
                    processor.playlistItemMapper.map(FullVideoRecommendationData(recommendation, shareUrl, img))
                }
            }
            13 -> {
                // Inserts the single captured error row on the input connection and returns its
                // new row id.
                val dao = capturedFirst as ErrorDao_Impl
                val error = capturedSecond as ErrorEntity
                dao.__insertionAdapterOfErrorEntity.insertAndReturnId(input as SQLiteConnection, error)
            }
            14 -> {
                val sql = capturedFirst as String
                val ids = capturedSecond as LongArray
                // Each id binds to the next 1-based parameter: ids [7, 9] bind 7 to parameter 1
                // and 9 to parameter 2. The statement is stepped once and closed in finally, so it
                // is released even when binding or stepping throws.
                val statement = (input as SQLiteConnection).prepare(sql)
                try {
                    var bindIndex = 1
                    for (id in ids) {
                        statement.bindLong(bindIndex, id)
                        bindIndex++
                    }
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }
            15 -> {
                val provider = capturedFirst as LookalikeDataProviderImpl
                val fallbackData = capturedSecond as LookalikeData
                // The network fetch retries after connectivity returns; an error that still comes
                // through is replaced by a result built from the captured fallback data.
                val single = provider.fetchLookalikeData().compose(provider.networkErrorHandler.retryWhenConnected())
                single.onErrorResumeNext(RxFunctionBridge(FallbackLambda(fallbackData, 3), 16))
            }
            16 -> {
                // Drops only the first element equal to the captured value.
                val removed = capturedFirst as Ref.BooleanRef
                // The BooleanRef belongs to this instance, so its state persists across calls:
                // with a captured 5 and inputs 5, 3, 5 the results are false, true, true.
                if (!removed.element && input == capturedSecond) {
                    removed.element = true
                    false
                } else {
                    true
                }
            }
            17 -> {
                // Runs the captured SQL on the input database with the captured bind arguments and
                // returns Unit.
                val sql = capturedFirst as String
                val bindArgs = capturedSecond as Array<Any?>
                (input as SupportSQLiteDatabase).execSQL(sql, bindArgs)
                Unit
            }
            18 -> {
                val bound = capturedFirst as BoundStatement
                val block = capturedSecond as (SupportSQLiteProgram) -> Any?
                val database = input as SupportSQLiteDatabase
                // The statement is compiled from the bound SQL each time this runs, then bound
                // from the stored arrays.
                val program: SupportSQLiteProgram = database.compileStatement(bound.sql)
                // Binding indices are 1-based; slot 0 of each binding array is unused.
                for (index in 1 until bound.bindingTypes.size) {
                    // Type codes other than 1 to 5 leave their parameter unbound. Codes 3 and 4
                    // assert a non-null value, so a missing string or blob throws.
                    when (bound.bindingTypes[index]) {
                        1 -> program.bindLong(index, bound.longBindings[index])
                        2 -> program.bindDouble(index, bound.doubleBindings[index])
                        3 -> program.bindString(index, bound.stringBindings[index]!!)
                        4 -> program.bindBlob(index, bound.blobBindings[index]!!)
                        5 -> program.bindNull(index)
                    }
                }
                // The block receives the fully bound program, and its return value becomes the
                // result.
                block(program)
            }
            19 -> TriggersProviderImpl.reportError(
                capturedFirst as TriggersProviderImpl,
                capturedSecond as String,
                input as Throwable
            )
            20 -> {
                // Loads the metrics stored under the input context's id and turns them into one
                // Completable, passing the configuration, the publisher and the context on to the
                // per-result step.
                val publisher = capturedFirst as MetricPublisher
                val configuration = capturedSecond as SdkConfiguration
                val context = input as MetricContextEntity
                publisher.metricDao.getMetricsWithContext(context.id)
                    .flatMapCompletable(RxFunctionAdapter(CapturingLambda(configuration, publisher, 11, context), 15))
            }
            21 -> {
                val publisher = capturedFirst as MetricPublisher
                val metricContext = capturedSecond as MetricContextEntity
                val chunkedMetrics = input as List<MetricEntity>
                // An empty referrer is treated like a missing one, so the API receives null in
                // both cases. Metric times are sent only when the publisher includes them;
                // otherwise each item carries null.
                val referrer = metricContext.referrer?.takeIf { it.isNotEmpty() }
                val body = MetricBody(
                    MetricContext(
                        publisher.platformProvider.platform.nameString,
                        metricContext.eventCount,
                        metricContext.segmentCount
                    ),
                    chunkedMetrics.map { entity ->
                        MetricItem(
                            entity.name,
                            entity.value,
                            entity.dimensions,
                            if (publisher.includeMetricTime) entity.time else null
                        )
                    }
                )
                // On failure the chunk and its context are handed to the error consumer; on
                // success they are handed to the published action. The error is then logged and,
                // finally, replaced by the result of IndexedLambda.
                publisher.metricsApi.trackMetrics(referrer, body)
                    .doOnError(RxConsumerAdapter(CapturingLambda(publisher, metricContext, 10, chunkedMetrics), 12))
                    .doOnComplete(MetricsPublishedAction(publisher, metricContext, chunkedMetrics))
                    .compose(publisher.networkErrorHandler.logErrorCompletable(errorMessageFunction = MessageLambda(28)))
                    .onErrorResumeNext(RxFunctionAdapter(IndexedLambda(17), 11))
            }
            22 -> {
                // Returns a copy in which only the third and fourth components are replaced by the
                // captured values. A null captured value clears that field: with first = 3 and
                // second = null, the copy holds 3 and null there and keeps components 1, 2 and 5.
                val first = capturedFirst as Int?
                val second = capturedSecond as Int?
                val metrics = input as SdkMetrics
                metrics.copy(metrics.component1(), metrics.component2(), first, second, metrics.component5())
            }
            23 -> {
                val job = capturedFirst as Job
                val channel = capturedSecond as ProducerScope<ConstraintsState>
                // The job is cancelled before the state is sent. trySend does not suspend, and its
                // result is discarded, so a closed or full channel silently drops the state.
                job.cancel()
                channel.trySend(input as ConstraintsState)
                Unit
            }
            24 -> {
                val dao = capturedFirst as MetricDao_Impl
                val metric = capturedSecond as MetricEntity
                dao.b.insertAndReturnId(input as SQLiteConnection, metric)
            }
            25 -> {
                val dao = capturedFirst as MetricDao_Impl
                val metrics = capturedSecond as Array<MetricEntity>
                dao.d.handleMultiple(input as SQLiteConnection, metrics)
            }
            26 -> {
                val composition = capturedFirst as ControlledComposition
                val modifiedValues = capturedSecond as MutableScatterSet<Any>?
                composition.recordWriteOf(input!!)
                modifiedValues?.add(input)
                Unit
            }
            27 -> {
                val recomposer = capturedFirst as Recomposer
                val cause = capturedSecond as Throwable?
                val error = input as Throwable?
                synchronized(recomposer.c) {
                    // Inside the lock, a non-cancellation error is attached to the captured cause
                    // as suppressed only when both exist; a null or cancellation error leaves the
                    // cause unchanged. The cause is then stored and the state set to ShutDown in
                    // the same locked step.
                    if (cause != null && error != null && error !is CancellationException) {
                        cause.addSuppressed(error)
                    }
                    recomposer.e = cause
                    recomposer.w.value = Recomposer.State.ShutDown
                }
                Unit
            }
            28 -> {
                // Inserts the captured dependency row on the input connection and returns Unit.
                val dao = capturedFirst as DependencyDao_Impl
                val dependency = capturedSecond as Dependency
                dao.b.insert(input as SQLiteConnection, dependency)
                Unit
            }
            else -> {
                // Inserts the captured preference row on the input connection. Because this is the
                // else branch, it also runs for any caseIndex that no branch above matches.
                val dao = capturedFirst as PreferenceDao_Impl
                val preference = capturedSecond as Preference
                dao.b.insert(input as SQLiteConnection, preference)
                Unit
            }
        }
    }
}
