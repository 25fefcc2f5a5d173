/*
 * Event carrying a HeaderAlertsData value in a mutable property.
 */
package com.torneren.android.app.support.events

import com.hearst.magnumapi.network.model.data.HeaderAlertsData

class HeaderDataUpdatedEvent(var headerData: HeaderAlertsData)
