package net.sydalor.android.event

import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.event.TrackerType

class RemoveTrackerFromFlow(
  private val impl: ShouldPublishTransitionEventsProviderImpl,
  private val tracker: TrackerType
) {

  /**
   * If the tracker is absent, the same contents are emitted again.
   */
  suspend operator fun invoke() {
    val currentTrackers = impl.openTrackerTypes.value
    impl.openTrackerTypes.emit(currentTrackers - tracker)
  }
}
