package com.welredor.android.common

import com.google.gson.reflect.TypeToken
import com.welredor.queryengine.queries.QueryStates
import java.lang.reflect.Type

/** A value the SDK keeps across starts: its storage [name] and the [type] it is read back as. */
sealed class RepositoryKey<T>(val name: String, val type: Type) {
    /** The repository of this key's value in the storage of [factory]. */
    fun repository(factory: RepositoryAdapterFactory): NamedRepositoryAdapter<T> = factory.create(this)

    /** The query engine's states of the last run, with the user they belong to. */
    object InternalQueryStates : RepositoryKey<Pair<String, QueryStates>>(
        "internal_query_states",
        object : TypeToken<Pair<String, QueryStates>>() {}.type,
    )

    /** The user's lookalike data as last fetched. */
    object LookalikeData : RepositoryKey<com.welredor.android.engine.model.LookalikeData?>(
        "lookalike_data",
        com.welredor.android.engine.model.LookalikeData::class.java,
    )

    /** The state-sync script as last fetched. */
    object StateSyncScript : RepositoryKey<String?>("state_sync_script", String::class.java)

    /** The segments the app read last, kept for the next start. */
    object CachedSegments : RepositoryKey<List<Int>>("cached_segments", object : TypeToken<List<Int>>() {}.type)

    /** The reactions (segments by third-party data provider) the app read last. */
    object CachedReactions : RepositoryKey<Map<String, List<Int>>>(
        "cached_reactions",
        object : TypeToken<Map<String, List<Int>>>() {}.type,
    )

    /** The cohorts the app read last. */
    object CachedCohorts : RepositoryKey<List<String>>("cached_cohorts", object : TypeToken<List<String>>() {}.type)

    /** The activations (cohorts by third-party data provider) the app read last. */
    object CachedActivations : RepositoryKey<Map<String, List<String>>>(
        "cached_activations",
        object : TypeToken<Map<String, List<String>>>() {}.type,
    )

    /** The aliases last matched against the audience-matching API, with the third-party segments it answered. */
    object ThirdPartyData : RepositoryKey<Pair<Map<String, String>, Map<String, List<String>>>>(
        "third_party_data",
        object : TypeToken<Pair<Map<String, String>, Map<String, List<String>>>>() {}.type,
    )

    /** The device's id, generated on the first run. */
    object StoredDeviceId : RepositoryKey<String>("device_id", String::class.java)
}
