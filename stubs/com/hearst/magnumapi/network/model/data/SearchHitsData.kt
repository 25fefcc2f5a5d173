// Stand-in for Hearst's magnum search hits model (the real library is not served here).
package com.hearst.magnumapi.network.model.data

import java.util.Date

/** The hits of a content search, best first. */
class SearchHitsData(val hits: List<SearchHitData> = emptyList())

/** One search hit: the content's title, its link and when it was published, if known. */
class SearchHitData(val title: String, val url: String, val publishedDate: Date? = null)
