package net.sydalor.android.callbacks3

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties

/** The ad event [eventName] with the ad's properties, and with [properties] too when there are some. */
internal fun AdTracker.trackWithAdProperties(eventName: String, properties: EventProperties?) =
    if (properties == null) trackWithAdProperties(eventName) else trackWithAdProperties(eventName, properties)
