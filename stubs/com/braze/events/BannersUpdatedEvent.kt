// Stand-in for Braze's BannersUpdatedEvent (the real SDK is not served here).
package com.braze.events

import com.braze.models.Banner

/** Posted when Braze has refreshed the banners: carries the banners it now holds. */
class BannersUpdatedEvent(val banners: List<Banner>)
