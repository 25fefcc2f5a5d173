// Stand-in for Hearst's magnum header mapper (the real library is not served here).
package com.hearst.magnumapi.network.mappers

import com.hearst.magnumapi.network.dewy.NewsAlertResponse
import com.hearst.magnumapi.network.model.content.NewsAlert
import com.hearst.magnumapi.network.model.data.HeaderAlertsData

/** Maps the news alert API's answers to the header's alerts. */
object HeaderMapper {
    fun mapNewsAlertResponse(response: NewsAlertResponse): HeaderAlertsData =
        HeaderAlertsData(response.alerts.orEmpty().mapNotNull(::mapNewsAlert))

    /** An alert with no headline has nothing to show and maps to null. */
    fun mapNewsAlert(alert: NewsAlert): NewsAlert? = alert.takeUnless { it.title.isNullOrBlank() }
}
