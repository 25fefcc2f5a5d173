// Stand-in for Hearst's magnum header alerts model (the real library is not served here).
package com.hearst.magnumapi.network.model.data

/** Alerts data shown in the app header. */
class HeaderAlertsData
