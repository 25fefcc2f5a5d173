/*
 * Turns on nearby-lightning alerts for the severe weather screen. It shows the loading view,
 * suspends on the alert manager's registration, hides the loading view on every outcome, toasts on
 * failure, and writes the result into the activity's flag and switch.
 */
package net.sydalor.android.severeweather

import android.view.View
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import torneren.android.feature_common.R

class RegisterLightningCoroutine(
    val activity: SevereWeatherAlertsActivity
) {
    suspend operator fun invoke() {
        activity.binding.severeWeatherLoadingUI.visibility = View.VISIBLE
        val success = activity.twcAlertManager.registerForNearbyLightning(true)
        activity.binding.severeWeatherLoadingUI.visibility = View.GONE
        if (!success) {
            activity.showHtvToast(R.string.severe_weather_problem)
        }
        // On failure both flag and switch end up off, so the switch reads as on only after
        // registration succeeds.
        activity.lightningNearbyEnabled = success
        activity.updateLightningNearbySwitch(success)
    }
}
