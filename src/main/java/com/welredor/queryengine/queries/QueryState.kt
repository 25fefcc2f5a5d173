package com.welredor.queryengine.queries

/** The state of one query (segment): its [id] and the third-party data providers it is activated for. */
class QueryState(val id: String, val tpdProviders: Set<String>)
