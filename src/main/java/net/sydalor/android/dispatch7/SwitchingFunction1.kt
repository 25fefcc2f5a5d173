/*
 * Runs one of many unrelated one-argument behaviors, chosen by the integer caseId fixed at
 * construction, with target supplying the receiver or captured state. Each invoke casts target and
 * p1 to the types its case expects, then returns a computed value, or changes state and returns
 * Unit, or returns null in the preference-pruning case. The casts are unchecked, so a target or
 * argument of the wrong type for the chosen caseId fails with ClassCastException when invoked. Any
 * caseId outside 0 to 25 runs the segment transition handler.
 */
package net.sydalor.android.dispatch7

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import arrow.core.Either
import arrow.core.Tuple10
import arrow.core.Tuple4

import com.braze.BrazeUser
import com.braze.managers.BrazeGeofenceManager
import com.braze.managers.o
import com.braze.models.IBrazeLocation
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.banners.BannerView
import com.hearst.android.hub.LOG_TAG
import com.hearst.magnumapi.network.model.data.SearchHitsData
import com.torneren.android.app.customview.appbar.ActionbarTray
import com.torneren.android.app.customview.appbar.carousel.AlertCarouselFragment
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.model.SearchResultItem
import com.torneren.android.feature_search.ui.SearchActivity
import com.welredor.android.common.isClientError
import com.welredor.android.common.isOk
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.QuerySegmentsProvider
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.cohorts
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.EventPurger
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.TransitionEventPublishingState
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.api.model.TrackBatchEventResponse
import com.welredor.android.event.db.model.EventEntity
import com.welredor.queryengine.queries.QueryStates
import com.pushly.android.LiveActivitiesImpl
import com.pushly.android.PushSDK
import com.pushly.android.Y
import com.pushly.android.models.PNLiveActivityHandler

import torneren.android.feature_common.R

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Timed

import java.util.Collections
import java.util.Date
import java.util.Objects

import net.sydalor.android.adapters.PairLogMessage
import net.sydalor.android.adapters.PredicateAdapter
import net.sydalor.android.adapters.ValueLogMessage
import net.sydalor.android.delegates.DelegatingFunction
import net.sydalor.android.event.LogSequence
import net.sydalor.android.event.SegmentEventMapper2
import net.sydalor.android.event.SegmentIdMapper
import net.sydalor.android.flows.CompositeFlow
import net.sydalor.android.flows.FlowMapper
import net.sydalor.android.logging.LogList
import net.sydalor.android.mappers.MapFunctionAdapter
import net.sydalor.android.query.SessionFilter
import net.sydalor.android.segments.SegmentMapper
import net.sydalor.android.storage.LocalStorage

import okio.ForwardingFileSystem
import okio.Path

/**
 * target and caseId are read-only, so an instance runs the same branch on every call.
 */
class SwitchingFunction1(val target: Any, val caseId: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The when is complete only through else, so an unlisted caseId such as -1 or 99 runs the
        // segment branch instead of throwing.
        return when (caseId) {
            // Passes target and argument unchanged to the static helper and returns whatever it
            // returns; cases 3, 4, 5, 11 and 12 follow the same pattern.
            0 -> {
                RemoveFromCustomAttributeArrayStep.a(
                    (target as StepData),
                    (p1 as BrazeUser)
                )
            }

            // Prunes set-valued preferences: every set entry is either replaced by a one-element
            // set or removed, while entries that are not sets are left alone.
            1 -> {
                val storage = target as LocalStorage
                val preferences = p1 as MutablePreferences
                val countKey = LocalStorage.countKey
                // count tallies the sets that survive; for example three sets of which two hold
                // the time key leave 2 stored under countKey.
                var count = 0L
                // Each set-valued preference keeps only the key for the current time, if it had it
                for (entry in preferences.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as Preferences.Key<Any>
                        val value = entry.value as Set<*>
                        // The clock is read again for every entry rather than once before the
                        // loop.
                        val timeKey = storage.keyForTime(System.currentTimeMillis())
                        if (value.contains(timeKey)) {
                            val set = HashSet<Any>(1)
                            val element = Objects.requireNonNull<Any>(timeKey)
                            if (!set.add(element)) {
                                throw IllegalArgumentException("duplicate element: $element")
                            }
                            // The stored set is unmodifiable, so readers cannot change it in
                            // place.
                            preferences[key] = Collections.unmodifiableSet(set)
                            count += 1L
                            continue
                        }
                        // Reached only when the set lacks the time key, because the matching
                        // branch ends with continue.
                        preferences.remove(key)
                    }
                }
                // With no surviving sets the counter key is deleted rather than stored as zero.
                if (count == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences[countKey] = count
                }
                // The caller gets null; all effects are the edits made to preferences.
                null
            }

            // Converts raw search hits into domain results through the use case's mapper and
            // returns them.
            2 -> {
                val searchResults = target as GetSearchResults
                val searchHitDetailData = p1 as SearchHitsData
                searchResults.mapper.mapToDomain(searchHitDetailData)
            }

            3 -> {
                BrazeGeofenceManager.h(target as BrazeGeofenceManager, p1 as IBrazeLocation)
            }

            4 -> {
                o.a(target as o, p1 as IBrazeLocation)
            }

            5 -> {
                BannerView.c(target as BannerView, p1 as Double?)
            }

            // Forwards the tapped item to the holder and returns Unit so the function still yields
            // a non-null result.
            6 -> {
                (target as UtilityMapViewHolder).onMapItemClicked(
                    (p1 as UtilityMapItem)
                )
                Unit
            }

            // Prints a warning tagged with the view model's LOG_TAG to standard output, then the
            // stack trace if an error was given; a null error prints only the warning.
            7 -> {
                val viewModel = target as UtilityMapViewModel
                val error = p1 as Throwable?
                println(viewModel.LOG_TAG + " W: tried to fetch map items for utility map, but failed.")
                error?.printStackTrace()
                Unit
            }

            // Expects Triple(map, lookalikeData, Pair(id, set)); the pair's first element becomes
            // the first argument and its second the last.
            8 -> {
                val (map, lookalikeData, pair) = p1 as Triple<*, *, *>
                pair as Pair<*, *>
                (target as StateSyncEngineStateTracker).updateData(
                    pair.first as String,
                    map as Map<String, List<String>>,
                    lookalikeData as LookalikeData,
                    pair.second as Set<Int>
                )
                Unit
            }

            // Only the sixth, seventh and eighth tuple elements are used, regrouped with the
            // engine into a Tuple4 with nulls allowed; the other seven are dropped.
            9 -> {
                val engine = target as StateSyncEngine
                val tuple = p1 as Tuple10<*, *, *, *, *, *, *, *, *, *>
                val map = tuple.component6() as Map<*, *>?
                val lookalikeData = tuple.component7() as LookalikeData?
                val pair = tuple.component8() as Pair<*, *>?
                Tuple4(engine, map, lookalikeData, pair)
            }

            // Groups the query states with the list, adding an empty list as third element.
            10 -> {
                Triple(target as QueryStates, p1 as List<*>, emptyList<Any>())
            }

            11 -> {
                LiveActivitiesImpl.Companion.a(
                    (target as PNLiveActivityHandler),
                    (p1 as PushSDK)
                )
            }

            12 -> {
                Y.a(
                    target as HashMap<String?, String?>,
                    (p1 as PushSDK)
                )
            }

            // Passes the flag straight to the rotator's toggleAutoLoop.
            13 -> {
                (target as ActionbarTray).carouselRotator.toggleAutoLoop(p1 as Boolean)
                Unit
            }

            // Hands the clicked result to the activity's view model.
            14 -> {
                (target as SearchActivity).viewModel.onItemClicked(p1 as SearchResultItem)
                Unit
            }

            // Wraps the flow and the function in a DelegatingFunction with case 7; case 16 does
            // the same for a FlowMapper with case 8.
            15 -> {
                DelegatingFunction(7, target as CompositeFlow, p1 as Function1<*, *>)
            }

            16 -> {
                DelegatingFunction(8, target as FlowMapper, p1 as Function1<*, *>)
            }

            // Disposes target; p1 is ignored.
            17 -> {
                (target as Disposable).dispose()
                Unit
            }

            // Passes the path through onPathResult with the operation name listRecursively and
            // returns its result.
            18 -> {
                (target as ForwardingFileSystem).onPathResult(p1 as Path, "listRecursively")
            }

            // When p1 is true the button shows the pause icon and pause description, so a tap
            // would pause; when false it shows play.
            19 -> {
                val fragment = target as AlertCarouselFragment
                val playing = p1 as Boolean
                val icon = if (playing) R.drawable.vector_pause else R.drawable.vector_play
                val description = if (playing) R.string.appbar_alerts_carousel_pause_desc
                else R.string.appbar_alerts_carousel_play_desc
                fragment.binding.slidePlayPauseBt.setImageResource(icon)
                fragment.binding.slidePlayPauseBt.contentDescription = fragment.getString(description)
                Unit
            }

            // Stores ClientInfo under "client", replacing any earlier value, and returns the same
            // map it was given.
            20 -> {
                val info = p1 as MutableMap<String, Any?>
                info["client"] = target as ClientInfo
                info
            }

            21 -> {
                val provider = target as QuerySegmentsProvider
                val (states, id) = p1 as Pair<List<*>, UserIdAndSessionId>
                // Builds a Single but subscribes to nothing: it takes the first emission that
                // passes the session filter for this id, errors if the stream ends without one,
                // and maps it with the states and id.
                provider.querySegmentsObservable()
                    .filter(PredicateAdapter(SessionFilter(id, 2), 16))
                    .firstOrError()
                    .map(MapFunctionAdapter(SegmentMapper(6, states, id), 17))
            }

            // Records the outcome of publishing one event; both pair elements must be non-null or
            // !! throws.
            22 -> {
                val publisher = target as EventPublisher
                val pair = p1 as Pair<EventEntity?, TrackBatchEventResponse?>
                val entity = pair.component1()!!
                val response = pair.component2()!!
                // Kept for a Right body whose code satisfies isClientError; a code where isOk
                // holds stores value.id, and any other code stores UNPUBLISHED.
                var welredorId = "INVALID"
                val eventDao = publisher.eventDao
                when (val body = response.body) {
                    is Either.Right -> {
                        val value = body.value
                        val id = entity.id
                        val time = value.time
                        if (isOk(response.code)) {
                            welredorId = value.id
                        } else if (!isClientError(response.code)) {
                            welredorId = "UNPUBLISHED"
                        }
                        // On a Right body the server's time replaces the event's own time.
                        eventDao.setWelredorIdAndTime(id, time, welredorId)
                    }

                    is Either.Left -> {
                        // A Left body logs the entity with its error and marks it INVALID while
                        // keeping the entity's own time.
                        val error = body.value
                        publisher.logger.i(null, PairLogMessage(5, entity, error))
                        eventDao.setWelredorIdAndTime(entity.id, entity.time, "INVALID")
                    }
                }
                Unit
            }

            23 -> {
                val seenIds = target as LinkedHashSet<Long>
                val allEvents = p1 as List<EventEntity>
                // Returns only events not seen before and remembers all their ids
                synchronized(seenIds) {
                    // Duplicates inside allEvents are all kept because the set is updated only
                    // after filtering; ids [1, 1, 2] with nothing seen return all three and leave
                    // {1, 2}.
                    val newEvents = allEvents.filter { !seenIds.contains(it.id) }
                    seenIds.addAll(allEvents.map { it.id })
                    newEvents
                }
            }

            24 -> {
                // Returns the list first and the configuration second.
                Pair(p1 as List<*>, target as SdkConfiguration)
            }

            25 -> {
                val purger = target as EventPurger
                val userId = p1 as String?
                purger.eventDao.clearEventsOfUser(userId!!)
                Unit
            }

            else -> {
                // Handles a timed segment update: the timestamp becomes the events' date, and the
                // payload gives ids, states, an event limit and the publishing state.
                val processor = target as SegmentEventProcessorImpl
                val timed = p1 as Timed<Triple<UserIdAndSessionId, QueryStates, Pair<Int, TransitionEventPublishingState>>>
                val (id, states, pair) = timed.value()
                val (eventLimit, state) = pair
                val date = Date(timed.time())
                val logger = processor.logger
                logger.v(null, ValueLogMessage(states, 17))
                // Cohort names that are not integers are skipped; ["3", "x", "7"] gives [3, 7].
                val cohorts = states.cohorts().mapNotNull { it.toIntOrNull() }
                logger.v(null, LogList(9, cohorts))
                // Stored segments count as previous only if their int id, as a string, is a key in
                // states.queries.
                val previousSegments = processor.segments.filter {
                    states.queries.containsKey(it.toInt().toString())
                }
                // Segments entered: in the current cohorts but not before
                val enteredSet = cohorts.toMutableSet()
                // With cohorts [3, 7] and previous [5, 7], entered is {3} and exited below is {5}.
                enteredSet.removeAll(previousSegments)
                val entered = enteredSet.asSequence().map(SegmentIdMapper(23))
                // Segments exited: there before but no longer in the cohorts
                val exitedSet = previousSegments.toMutableSet()
                exitedSet.removeAll(cohorts)
                val exited = exitedSet.asSequence().map(SegmentIdMapper(24))
                logger.v(null, LogList(10, previousSegments))
                logger.v(null, LogSequence(entered, 2))
                logger.v(null, LogSequence(exited, 3))
                // Exited events come before entered ones in the combined sequence.
                val events = sequenceOf(exited, entered)
                    .flatMap(SegmentEventMapper2(processor, ArrayList(cohorts), date, 0) as (Sequence<Any?>) -> Sequence<EventEntity>)
                processor.processEvents(id.userId, events)
                val eventList = events.toList()
                // With no transition events nothing is tracked or inserted; otherwise a DISABLED
                // state sends them to edge-only tracking and ENABLED inserts them with eventLimit
                // passed along.
                if (eventList.isNotEmpty()) {
                    when (state) {
                        TransitionEventPublishingState.DISABLED ->
                            processor.edgeEventTracker.trackEdgeOnlyEvents(eventList)

                        TransitionEventPublishingState.ENABLED ->
                            processor.eventDao.insertEvents(eventLimit, *eventList.toTypedArray())
                    }
                }
                Unit
            }
        }
    }
}
