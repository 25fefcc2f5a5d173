package com.torneren.android.app.databinding

import android.view.View

/** The views of the home feed's weather unit. */
class ItemWeatherHomeBinding(
    @JvmField val topContainer: WeatherHomeTopContainerBinding,
)

/** The top of the home weather unit, with its sponsor ad and label. */
class WeatherHomeTopContainerBinding(
    @JvmField val sponsorAdAndLabelContainer: View,
)
