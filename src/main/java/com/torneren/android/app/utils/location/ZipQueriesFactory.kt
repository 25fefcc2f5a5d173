package com.torneren.android.app.utils.location

/**
 * The process-wide [IZipQueryRepository]. Lookups are kept in memory, most recent first, each ZIP
 * code once: adding a ZIP code again moves it to the front with the new name. At most
 * [MAX_QUERIES] are kept.
 */
class ZipQueriesFactory private constructor() : IZipQueryRepository {

    /** ZIP code and name of each lookup, most recent first. */
    private val queries = ArrayList<Pair<String, String>>()

    @Synchronized
    override fun add(zip: String, name: String) {
        queries.removeAll { it.first == zip }
        queries.add(0, zip to name)
        while (queries.size > MAX_QUERIES) queries.removeAt(queries.lastIndex)
    }

    companion object {
        private const val MAX_QUERIES = 10
        private val singleton by lazy { ZipQueriesFactory() }

        @JvmStatic
        fun getInstance(): ZipQueriesFactory = singleton
    }
}
