/*
 * Removes one tracker type from the provider's open-tracker flow by emitting its current value
 * minus that tracker; an absent tracker leaves the contents unchanged.
 */
package net.sydalor.android.event

import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.event.TrackerType

class RemoveTrackerFromFlow(
  private val provider: ShouldPublishTransitionEventsProviderImpl,
  private val tracker: TrackerType
) {

  suspend operator fun invoke() {
    val currentTrackers = provider.openTrackerTypes.value
    provider.openTrackerTypes.emit(currentTrackers - tracker)
  }
}
