/*
 * Maps a fixed integer selector to one of many single-argument operations, so one class can stand
 * in for several Function1 lambdas: reading SdkConfiguration values, calling EventTrackerImpl and
 * TriggersProviderImpl helpers, building an Rx timer, filtering errors, registering Koin
 * definitions and running SQL queries on a SQLiteConnection. The selector is set at construction,
 * and each call casts its untyped argument to the type its branch expects, so an argument of the
 * wrong type throws ClassCastException. Results come back as Any? and the caller has to cast them.
 */
package net.sydalor.android.tracking

import androidx.fragment.app.FragmentFactory
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.constraints.controllers.ConstraintController
import com.torneren.android.feature_closings.data.ClosingsDetailsMapper
import com.torneren.android.feature_closings.domain.GetClosingsDetails
import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import com.welredor.android.EventTrackerImpl
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Completable
import io.reactivex.rxkotlin.withLatestFrom
import net.sydalor.android.definitions.DefinitionLambda
import net.sydalor.android.di3.DefinitionDispatcher4
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import retrofit2.HttpException
import java.io.IOException

/** Function whose behaviour is selected by [i]. */
class SwitchDispatchFunction(val i: Int) : Function1<Any?, Any?> {
    /**
     * The unchecked casts come from turning DefinitionDispatcher4 and DefinitionLambda instances
     * into generic Koin Definition types; any selector other than 0 to 28 falls to the last
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (i) {
        0 -> (param as SdkConfiguration).isEntryExitAggregationEnabled
        1 -> EventTrackerImpl.logTrackFailure(param as Throwable)
        2 -> EventTrackerImpl.isEntryExitAggregationEnabled(param as SdkConfiguration)
        3 -> {
            val configuration: SdkConfiguration = param as SdkConfiguration
            configuration.ctvEngagementEnabled
        }
        4 -> {
            val configuration: SdkConfiguration = param as SdkConfiguration
            configuration.ctvEngagementEventSeconds
        }
        5 -> {
            val configuration: SdkConfiguration = param as SdkConfiguration
            configuration.isEntryExitAggregationEnabled
        }
        6 -> {
            val configuration: SdkConfiguration = param as SdkConfiguration
            configuration.engagementEnabled
        }
        7 -> {
            val configuration: SdkConfiguration = param as SdkConfiguration
            configuration.engagementEventSeconds
        }
        8 -> {
            val configuration: SdkConfiguration = param as SdkConfiguration
            configuration.isEntryExitAggregationEnabled
        }
        9 -> param as Boolean
        10 -> {
            val interval: Long = param as Long
            // Gives true only for a positive interval, so 30 gives true, while 0 or -5 give false.
            interval > 0
        }
        11 -> {
            val interval: Long = param as Long
            // Both the initial delay and the period equal the interval in seconds, on the
            // computation scheduler, so 30 first ticks after 30 s and then every 30 s.
            val timer: io.reactivex.Observable<Long> = io.reactivex.Observable.interval(interval, interval, java.util.concurrent.TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
            val seeded: io.reactivex.Observable<Long> = io.reactivex.Observable.just(interval)
            // Pairs each tick with the latest value of the one-element seed, which is the interval
            // itself.
            timer.withLatestFrom(seeded)
        }
        12 -> TriggersProviderImpl.triggeredSegmentIds(param as QueryStates)
        13 -> TriggersProviderImpl.enteredAndExited(param as Pair<*, *>)
        14 -> TriggersProviderImpl.anyTriggered(param as QueryStates)
        15 -> TriggersProviderImpl.reportedId(param as QueryState)
        16 -> TriggersProviderImpl.isTriggered(param as QueryState)
        17 -> {
            val error: Throwable = param as Throwable
            // IOException and HttpException become a completed Completable and are swallowed; any
            // other error is passed on as a failed Completable.
            if (error !is IOException && error !is HttpException) Completable.error(error) else Completable.complete()
        }
        18 -> {
            val queryStates: QueryStates = param as QueryStates
            queryStates.segments().size
        }
        19 -> {
            val constraintController: ConstraintController<*> = param as ConstraintController<*>
            constraintController.javaClass.simpleName
        }
        20 -> {
            // Registers the closings dependencies
            val module: Module = param as Module
            // Koin factory definitions build a new instance for each request.
            module.factory<ClosingsDetailsMapper>(definition = DefinitionDispatcher4(28) as Definition<ClosingsDetailsMapper>)
            module.factory<GetClosingsDetails>(definition = DefinitionDispatcher4(29) as Definition<GetClosingsDetails>)
            module.factory<ClosingsViewModel>(definition = DefinitionLambda(0) as Definition<ClosingsViewModel>)
            Unit
        }
        21 -> {
            val statement = (param as SQLiteConnection)
                .prepare("\n        SELECT * from metric_contexts\n        ORDER BY id ASC\n        ")
            // The finally block closes the statement even when a column lookup throws because a
            // column is missing.
            try {
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val eventCountIndex = getColumnIndexOrThrow(statement, "eventCount")
                val segmentCountIndex = getColumnIndexOrThrow(statement, "segmentCount")
                val referrerIndex = getColumnIndexOrThrow(statement, "referrer")
                val contexts = ArrayList<MetricContextEntity>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    // Counts are stored as long and cut to Int, so values beyond the Int range
                    // wrap around.
                    val eventCount = statement.getLong(eventCountIndex).toInt()
                    val segmentCount = statement.getLong(segmentCountIndex).toInt()
                    // A NULL referrer column becomes a null referrer and not an empty string.
                    val referrer = if (statement.isNull(referrerIndex)) null else statement.getText(referrerIndex)
                    contexts.add(MetricContextEntity(id, eventCount, segmentCount, referrer))
                }
                // Rows come out in ascending id order, and an empty table gives an empty list.
                contexts
            } finally {
                statement.close()
            }
        }
        22 -> {
            val statement = (param as SQLiteConnection)
                .prepare("\n        SELECT count(*) from metrics\n        ")
            try {
                // count(*) gives one row, and if step finds none the result falls back to 0.
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
        23 -> param as String
        24 -> (param as CharSequence).toString()
        25 -> (param as CharSequence).toString()
        26 -> (param as CharSequence).toString()
        27 -> {
            val module: Module = param as Module
            // Koin single keeps one FragmentFactory instance for the whole module, unlike the
            // factory definitions above.
            module.single<FragmentFactory>(definition = DefinitionLambda(1) as Definition<FragmentFactory>)
            Unit
        }
        28 -> {
            param as String
            Unit
        }
        else -> {
            param as String
            Unit
        }
    }
}
