/*
 * Inflates the severe weather alerts layout once and looks up its three switches and its loading
 * view, so the activity reaches each view through a field instead of searching the view tree
 * again.
 */
package com.torneren.android.app.feature_severe_weather.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.torneren.android.app.R

/** The views of the severe weather alerts screen (layout activity_severe_weather_alerts). */
class ActivitySevereWeatherAlertsBinding(
    @JvmField val root: View,
    @JvmField val weatherAlertsSwitch: CompoundButton,
    @JvmField val stormApproachingSwitch: CompoundButton,
    @JvmField val lightningNearbySwitch: CompoundButton,
    @JvmField val severeWeatherLoadingUI: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySevereWeatherAlertsBinding {
            // The root is inflated with no parent and is not attached, so the caller decides where
            // it goes; the activity hands it to setContentView.
            val root = inflater.inflate(R.layout.activity_severe_weather_alerts, null, false)
            // The fields are non-null, so an id missing from the layout fails here, when the
            // binding is built, not later when the view is first used.
            return ActivitySevereWeatherAlertsBinding(
                root,
                root.findViewById(R.id.weatherAlertsSwitch),
                root.findViewById(R.id.stormApproachingSwitch),
                root.findViewById(R.id.lightningNearbySwitch),
                root.findViewById(R.id.severeWeatherLoadingUI),
            )
        }
    }
}
