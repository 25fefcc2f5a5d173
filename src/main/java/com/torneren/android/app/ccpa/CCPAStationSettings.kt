package com.torneren.android.app.ccpa

/** The station's CCPA settings: [buttonUrl] is the app config's ccpa_appurldroid (blank: none). */
data class CCPAStationSettings(val buttonUrl: String)
