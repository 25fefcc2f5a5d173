// Stand-in for Hearst's magnum news alert response (the real library is not served here).
package com.hearst.magnumapi.network.dewy

import com.hearst.magnumapi.network.model.content.NewsAlert

/** The news alerts that the API returns for the header. */
class NewsAlertResponse(val alerts: List<NewsAlert>?)
