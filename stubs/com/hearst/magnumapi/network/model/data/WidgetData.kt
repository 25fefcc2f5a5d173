// Stand-in for Hearst's magnum widget data model (the real library is not served here).
package com.hearst.magnumapi.network.model.data

/** The weather data that the home screen widget shows. */
class WidgetData
