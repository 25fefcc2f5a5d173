package net.sydalor.android.severeweather

import android.view.View
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import torneren.android.feature_common.R

class UnregisterStormCoroutine(
    val activity: SevereWeatherAlertsActivity
) {
    /**
     * The loading UI shows while the unregister call is suspended. A successful unregister turns
     * storm approaching off; a failure keeps it on.
     */
    suspend operator fun invoke() {
        activity.binding.severeWeatherLoadingUI.visibility = View.VISIBLE
        val success = activity.twcAlertManager.unregisterForStormApproaching()
        activity.binding.severeWeatherLoadingUI.visibility = View.GONE
        if (!success) {
            activity.showHtvToast(R.string.severe_weather_problem)
        }
        activity.stormApproachingEnabled = !success
        activity.updateStormApproachingSwitch(!success)
    }
}
