/*
 * Decides the transition-event publishing state: publishing is DISABLED only when shouldPublish is
 * true and the active trackers include PAGE, and every other combination gives ENABLED.
 */
package net.sydalor.android.event

import com.welredor.android.event.TrackerType
import com.welredor.android.event.TransitionEventPublishingState

class TransitionStateMapper {
  suspend operator fun invoke(shouldPublish: Boolean, activeTrackers: List<TrackerType>): TransitionEventPublishingState {
    return when (shouldPublish) {
      false -> TransitionEventPublishingState.ENABLED
      true ->  when (activeTrackers.contains(TrackerType.PAGE)) {
        true -> TransitionEventPublishingState.DISABLED
        false -> TransitionEventPublishingState.ENABLED
      }
    }
  }
}
