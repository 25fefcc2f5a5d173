/*
 * Routes a one-argument call to one of many small behaviours, chosen by a case number fixed when
 * the object is built, so one class can stand in for many different lambdas. Each case casts its
 * argument to the type it expects, so a wrong argument fails with ClassCastException before any
 * work is done. The cases cover ZIP entry predicates, Resources-based UI mode checks, JSON and
 * descriptor builder setup, Koin factory registration, counts and reads over the events table,
 * alias grouping and logging, and a snapshot callback. Case 10 hands numbered DefinitionDispatcher
 * objects to Koin, and case 23 builds a second DispatchFunction for case 21 to use as its string
 * transform.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package net.sydalor.android.functions

import android.content.res.Resources
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.torneren.android.app.utils.location.IZipQueryRepository
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.data.SearchLocationApi
import com.torneren.android.feature_search_location.data.SearchLocationRemoteDataSource
import com.torneren.android.feature_search_location.data.SearchLocationRepository
import com.torneren.android.feature_search_location.domain.GetCurrentLocation
import com.torneren.android.feature_search_location.domain.GetRecentLocations
import com.torneren.android.feature_search_location.domain.GetSearchLocationList
import com.torneren.android.feature_search_location.domain.LocationService
import com.torneren.android.feature_search_location.domain.RecentLocationsProvider
import com.torneren.android.feature_search_location.domain.ZippyUrlProvider
import com.torneren.android.feature_search_location.presentation.SearchLocationViewModel
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.ListStringConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.identify.AliasStorageImpl
import com.welredor.android.identify.api.model.AliasIdentity
import com.welredor.android.identify.db.model.AliasEntity
import com.pushly.android.extensions.h
import com.pushly.android.extensions.i
import com.pushly.android.extensions.j
import com.pushly.android.models.PNAnimationConfig
import com.pushly.android.models.PNECommItem
import com.pushly.android.models.PNNotification
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import net.sydalor.android.callback.TaskCallbacks
import net.sydalor.android.di.DefinitionDispatcher
import net.sydalor.android.di.MapWrapper
import okio.internal.ZipEntry
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * caseIndex picks the branch on every invoke and never changes. Any value outside 0..28, negatives
 * included, reaches the else branch.
 */
class DispatchFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // The result type depends on the case: Boolean, Int or Int?, a List, a String, a
        // MapWrapper, the argument itself, or Unit. Callers must cast it to what their chosen case
        // returns.
        return when (caseIndex) {
            // The result is whatever TaskCallbacks.isNotClassFile returns for the entry's
            // canonical path, not for its raw name.
            0 -> TaskCallbacks.isNotClassFile((p as ZipEntry).canonicalPath)

            1 -> {
                // This accepts every entry. The cast is kept so that a non-ZipEntry argument still
                // fails here rather than being silently accepted.
                p as ZipEntry
                true
            }

            // The argument must be a boxed Byte. An Int holding the same number fails the cast.
            2 -> h.a(p as Byte)

            3 -> i.a(p as JsonBuilder)

            4 -> j.a(p as JsonBuilder)

            5 -> {
                // Cases 5 and 6 are constant predicates that ignore the Resources content and only
                // check the argument type.
                p as Resources
                false
            }

            6 -> {
                p as Resources
                true
            }

            7 -> {
                p as Resources
                // Masking keeps only the night bits of uiMode. For example, 0x21 (NIGHT_YES 0x20
                // plus TYPE_NORMAL 0x01) masks to 0x20 and gives true, while NIGHT_NO 0x10 or
                // NIGHT_UNDEFINED 0x00 gives false.
                p.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES
            }

            // The Map<*, *> cast only checks the Map interface, not the key or value types.
            8 -> MapWrapper(p as Map<*, *>)

            // Identity: returns the argument unchanged, null included.
            9 -> p

            10 -> {
                val module = p as Module
                // Registers the search-location dependencies as factories
                module.factory<SearchLocationApi>(definition = DefinitionDispatcher(5) as Definition<SearchLocationApi>)
                // Koin resolves factory definitions when an instance is requested, not when it is
                // registered. Each factory builds a new instance on every request, using the
                // DefinitionDispatcher branch named by its number.
                module.factory<SearchLocationRemoteDataSource>(definition = DefinitionDispatcher(8) as Definition<SearchLocationRemoteDataSource>)
                module.factory<SearchLocationRepository>(definition = DefinitionDispatcher(9) as Definition<SearchLocationRepository>)
                module.factory<LocationMapper>(definition = DefinitionDispatcher(10) as Definition<LocationMapper>)
                module.factory<LocationService>(definition = DefinitionDispatcher(11) as Definition<LocationService>)
                module.factory<ZippyUrlProvider>(definition = DefinitionDispatcher(12) as Definition<ZippyUrlProvider>)
                module.factory<IZipQueryRepository>(definition = DefinitionDispatcher(13) as Definition<IZipQueryRepository>)
                module.factory<RecentLocationsProvider>(definition = DefinitionDispatcher(2) as Definition<RecentLocationsProvider>)
                module.factory<GetRecentLocations>(definition = DefinitionDispatcher(3) as Definition<GetRecentLocations>)
                module.factory<GetCurrentLocation>(definition = DefinitionDispatcher(4) as Definition<GetCurrentLocation>)
                module.factory<GetSearchLocationList>(definition = DefinitionDispatcher(6) as Definition<GetSearchLocationList>)
                module.factory<SearchLocationViewModel>(definition = DefinitionDispatcher(7) as Definition<SearchLocationViewModel>)
                // Returns Unit, matching the shape of a module declaration lambda.
                Unit
            }

            // True only for positive values, so 0 and negatives give false. A Long argument fails
            // the cast.
            11 -> (p as Int) > 0

            12 -> {
                // Counts events still marked 'UNPUBLISHED' that already carry a userId. COUNT(*)
                // always yields exactly one row, so the first step succeeds and the value is never
                // SQL NULL.
                val statement = (p as SQLiteConnection).prepare(
                    "\n        SELECT COUNT(*) from events\n        WHERE welredorId = 'UNPUBLISHED'\n        AND userId is not NULL\n        "
                )
                // The finally block closes the prepared statement even when step or getLong
                // throws, so it is not left open on the connection.
                try {
                    // toInt keeps only the low 32 bits of the Long count.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null // count
                } finally {
                    statement.close()
                }
            }

            13 -> {
                val statement = (p as SQLiteConnection).prepare(
                    "\n        SELECT COUNT(*) FROM events\n        WHERE userId is NULL\n        LIMIT 1\n        "
                )
                try {
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null // count
                } finally {
                    statement.close()
                }
            }

            14 -> {
                val statement = (p as SQLiteConnection).prepare(
                    "\n        SELECT count(*) from events\n        "
                )
                try {
                    // Unlike cases 12, 13 and 16, this returns a plain Int. It reads column 0
                    // without a NULL check and falls back to 0 if no row comes back.
                    if (statement.step()) statement.getLong(0).toInt() else 0 // count(*)
                } finally {
                    statement.close()
                }
            }

            15 -> {
                val statement = (p as SQLiteConnection).prepare(
                    "\n        SELECT * from events\n        WHERE welredorId = 'UNPUBLISHED'\n        AND userId is not NULL\n        ORDER BY time ASC\n        "
                )
                try {
                    // Column positions are looked up by name once, before the loop. A schema
                    // without any of these columns throws here before any row is read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val userIdIndex = getColumnIndexOrThrow(statement, "userId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val timeIndex = getColumnIndexOrThrow(statement, "time")
                    val sessionIdIndex = getColumnIndexOrThrow(statement, "sessionId")
                    val visitIdIndex = getColumnIndexOrThrow(statement, "visitId")
                    val segmentsIndex = getColumnIndexOrThrow(statement, "segments")
                    val propertiesIndex = getColumnIndexOrThrow(statement, "properties")
                    val welredorIdIndex = getColumnIndexOrThrow(statement, "welredorId")
                    val list = ArrayList<EventEntity>()
                    // Each step advances one row. ORDER BY time ASC puts the oldest unpublished
                    // event first in the list.
                    while (statement.step()) {
                        list.add(
                            EventEntity(
                                statement.getLong(idIndex), // id
                                if (statement.isNull(userIdIndex)) null else statement.getText(userIdIndex), // userId
                                if (statement.isNull(nameIndex)) null else statement.getText(nameIndex), // name
                                DateConverter.fromTimestamp(
                                    if (statement.isNull(timeIndex)) null else statement.getLong(timeIndex)
                                ), // time
                                if (statement.isNull(sessionIdIndex)) null else statement.getText(sessionIdIndex), // sessionId
                                if (statement.isNull(visitIdIndex)) null else statement.getText(visitIdIndex), // visitId
                                ListStringConverter.toList(
                                    if (statement.isNull(segmentsIndex)) null else statement.getText(segmentsIndex)
                                ), // segments
                                MapStringToAnyConverter.fromFlattenedMap(
                                    if (statement.isNull(propertiesIndex)) null else statement.getText(propertiesIndex)
                                ), // properties
                                if (statement.isNull(welredorIdIndex)) null else statement.getText(welredorIdIndex), // welredorId
                            )
                        )
                    }
                    // An empty table or no matching rows gives an empty list, never null.
                    list
                } finally {
                    statement.close()
                }
            }

            16 -> {
                val statement = (p as SQLiteConnection).prepare(
                    "\n        SELECT count(*) from events\n        "
                )
                try {
                    // Same query as case 14, but the result is Int? with null as the fallback
                    // instead of 0.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null // count(*)
                } finally {
                    statement.close()
                }
            }

            17 -> {
                val statement = (p as SQLiteConnection).prepare(
                    "\n        SELECT * FROM events\n        WHERE userId is NULL\n        ORDER BY time ASC\n        "
                )
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val userIdIndex = getColumnIndexOrThrow(statement, "userId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val timeIndex = getColumnIndexOrThrow(statement, "time")
                    val sessionIdIndex = getColumnIndexOrThrow(statement, "sessionId")
                    val visitIdIndex = getColumnIndexOrThrow(statement, "visitId")
                    val segmentsIndex = getColumnIndexOrThrow(statement, "segments")
                    val propertiesIndex = getColumnIndexOrThrow(statement, "properties")
                    val welredorIdIndex = getColumnIndexOrThrow(statement, "welredorId")
                    val list = ArrayList<EventEntity>()
                    while (statement.step()) {
                        list.add(
                            EventEntity(
                                statement.getLong(idIndex), // id
                                if (statement.isNull(userIdIndex)) null else statement.getText(userIdIndex), // userId
                                if (statement.isNull(nameIndex)) null else statement.getText(nameIndex), // name
                                DateConverter.fromTimestamp(
                                    if (statement.isNull(timeIndex)) null else statement.getLong(timeIndex)
                                ), // time
                                if (statement.isNull(sessionIdIndex)) null else statement.getText(sessionIdIndex), // sessionId
                                if (statement.isNull(visitIdIndex)) null else statement.getText(visitIdIndex), // visitId
                                ListStringConverter.toList(
                                    if (statement.isNull(segmentsIndex)) null else statement.getText(segmentsIndex)
                                ), // segments
                                MapStringToAnyConverter.fromFlattenedMap(
                                    if (statement.isNull(propertiesIndex)) null else statement.getText(propertiesIndex)
                                ), // properties
                                if (statement.isNull(welredorIdIndex)) null else statement.getText(welredorIdIndex), // welredorId
                            )
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            18 -> {
                val statement = (p as SQLiteConnection).prepare(
                    "\n        SELECT id from events\n        "
                )
                try {
                    // Ids come back in the order SQLite chooses, since the query has no ORDER BY.
                    // Each id is stored as Long? so that a NULL column stays null.
                    val list = ArrayList<Long?>()
                    while (statement.step()) {
                        list.add(
                            if (statement.isNull(0)) null else statement.getLong(0) // id
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            // Passes a String through unchanged. Any other type, null included, throws.
            19 -> p as String

            // Gives the time value of the alias expiry, or null when the alias has no expiry.
            20 -> (p as AliasEntity).expiry?.time

            21 -> (p as AliasIdentity).tag

            22 -> {
                // Aliases are grouped by priority, groups are sorted with a null priority last,
                // and each group's list position becomes its new priority. For example, priorities
                // [5, null, 2, 5] become 2→0, both 5s→1 and null→2. groupBy keeps input order
                // inside a group.
                p as List<AliasEntity>
                p
                    .groupBy { it.priority }
                    .toList()
                    .sortedWith(compareBy(nullsLast()) { it.first })
                    .flatMapIndexed { priority, (_, aliases) ->
                        aliases.map { AliasIdentity(it.name, it.tag, priority) }
                    }
            }

            23 -> {
                // Only the second element of the Pair is used. Every list element must be an
                // AliasIdentity, because case 21 casts it to read its tag. Tags "a" and "b" give
                // "Identified user with aliases: a, b".
                val aliasIdentities = (p as Pair<*, *>).second as List<*>
                "Identified user with aliases: ${
                    aliasIdentities.joinToString(
                        separator = ", ",
                        transform = DispatchFunction(21) as (Any?) -> CharSequence
                    )
                }"
            }

            24 -> {
                p as List<*>
                // Returns Success for any list, empty included. Only the argument type is checked.
                AliasStorageImpl.InsertAliasResult.Success
            }

            25 -> PNAnimationConfig.Serializer.a(p as JsonBuilder)

            26 -> PNECommItem.Serializer.a(p as ClassSerialDescriptorBuilder)

            27 -> PNNotification.a(p as JsonBuilder)

            28 -> {
                // Notifies every global write observer of the changed state
                synchronized(SnapshotKt.getLock()) {
                    // Elements are called in list order with p while the lock is held. Because
                    // synchronized is reentrant, a callback on this thread can take the same lock
                    // again without blocking.
                    val observers = SnapshotKt.i
                    for (index in 0 until observers.size) {
                        (observers[index] as (Any?) -> Any?).invoke(p)
                    }
                }
                // Returns Unit so the case fits a callback that returns nothing.
                Unit
            }

            else -> {
                // The fallback for every unmatched case number: it only checks that the argument
                // is a SnapshotIdSet and returns Unit.
                p as SnapshotIdSet
                Unit
            }
        }
    }
}
