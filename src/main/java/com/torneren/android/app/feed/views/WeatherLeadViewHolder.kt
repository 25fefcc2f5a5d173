package com.torneren.android.app.feed.views

import com.torneren.android.app.databinding.ItemWeatherLeadBinding

/** The lead weather unit at the top of the weather feed. */
class WeatherLeadViewHolder(val binding: ItemWeatherLeadBinding) {
    companion object
}
