/*
 * Turns the activity's onViewStateChanged into a function value, so it can be passed wherever a
 * ViewState consumer lambda is expected.
 */
package net.sydalor.android.weatheralerts

import com.torneren.android.feature_weather_alerts.presentation.AlertsViewModel
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity

/** Forwards view state updates to the activity. */
class AlertViewStateHandler(val activity: AlertsActivity) : (AlertsViewModel.ViewState) -> Unit {
    override fun invoke(viewState: AlertsViewModel.ViewState) {
        activity.onViewStateChanged(viewState)
    }
}
