/*
 * Turns off nearby-lightning alerts. It shows the loading view while the alert manager
 * unregisters, hides it, and toasts on failure. It then stores the inverse of the result, so a
 * failed unregister leaves the flag and switch on.
 */
package net.sydalor.android.severeweather

import android.view.View
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import torneren.android.feature_common.R

class UnregisterLightningCoroutine(
    val activity: SevereWeatherAlertsActivity
) {
    suspend operator fun invoke() {
        activity.binding.severeWeatherLoadingUI.visibility = View.VISIBLE
        val success = activity.twcAlertManager.unregisterForNearbyLightning()
        activity.binding.severeWeatherLoadingUI.visibility = View.GONE
        if (!success) {
            activity.showHtvToast(R.string.severe_weather_problem)
        }
        activity.lightningNearbyEnabled = !success
        activity.updateLightningNearbySwitch(!success)
    }
}
