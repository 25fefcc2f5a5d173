// Stand-in for Hearst's magnum feed data model (the real library is not served here).
package com.hearst.magnumapi.network.model.data

import com.hearst.magnumapi.network.model.unit.FeedUnit

/** A content feed: its units in display order. */
class FeedData(val units: List<FeedUnit> = emptyList())
