/*
 * Turns on storm-approaching alerts for the severe weather screen. It shows the loading view,
 * suspends on the alert manager's registration, hides the loading view on every outcome, toasts on
 * failure, and copies the result into the activity's flag and switch.
 */
package net.sydalor.android.severeweather

import android.view.View
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import torneren.android.feature_common.R

class RegisterStormCoroutine(
    val activity: SevereWeatherAlertsActivity
) {
    suspend operator fun invoke() {
        activity.binding.severeWeatherLoadingUI.visibility = View.VISIBLE
        val success = activity.twcAlertManager.registerForStormApproaching(true)
        activity.binding.severeWeatherLoadingUI.visibility = View.GONE
        if (!success) {
            activity.showHtvToast(R.string.severe_weather_problem)
        }
        // A false result leaves flag and switch off, so the switch shows on only after the
        // registration reports success.
        activity.stormApproachingEnabled = success
        activity.updateStormApproachingSwitch(success)
    }
}
