package com.welredor.queryengine.queries

/**
 * The states of the query engine's queries: for each query (segment) id, the third-party data
 * providers it is activated for; and for each of those providers, the third-party data (by source)
 * that its activations used.
 */
class QueryStates(
    private val activations: Map<String, Set<String>>,
    private val tpd: Map<String, Map<String, Any?>> = emptyMap(),
) {
    /** The queries (segments) by id, each with the providers it is activated for. */
    val queries: Map<String, Set<String>> get() = activations

    /** For each third-party data provider, the third-party data used by its activations, by source. */
    fun tpdActivations(): Map<String, Map<String, Any?>> = tpd

    /** For each third-party data provider, the ids of the queries activated for it, sorted. */
    fun activatedQueries(): Map<String, List<String>> {
        val byProvider = sortedMapOf<String, MutableList<String>>()
        for ((queryId, providers) in activations) {
            for (provider in providers) byProvider.getOrPut(provider) { mutableListOf() }.add(queryId)
        }
        return byProvider.mapValues { (_, ids) -> ids.sorted() }
    }

    /** The state of every query (segment), ordered by query id. */
    fun segments(): List<QueryState> =
        activations.entries.sortedBy { it.key }.map { (queryId, providers) -> QueryState(queryId, providers) }

    companion object {
        /** Query states from each query id's activated providers. */
        @JvmStatic
        fun create(activations: Map<String, Set<String>>): QueryStates = QueryStates(activations)
    }
}
