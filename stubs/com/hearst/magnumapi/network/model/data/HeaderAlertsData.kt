// Stand-in for Hearst's magnum header alerts model (the real library is not served here).
package com.hearst.magnumapi.network.model.data

import com.hearst.magnumapi.network.model.content.NewsAlert

/** Alerts data shown in the app header. */
class HeaderAlertsData(val newsAlerts: List<NewsAlert> = emptyList())
