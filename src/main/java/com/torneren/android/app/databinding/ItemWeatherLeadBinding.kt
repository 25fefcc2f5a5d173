package com.torneren.android.app.databinding

import android.view.View

/** The views of the weather feed's lead unit. */
class ItemWeatherLeadBinding(
    @JvmField val root: View,
    @JvmField val topContainer: WeatherLeadTopContainerBinding,
)

/** The top of the lead weather unit, with its sponsor ad and label. */
class WeatherLeadTopContainerBinding(
    @JvmField val wlSponsorAdAndLabelContainer: View,
)
