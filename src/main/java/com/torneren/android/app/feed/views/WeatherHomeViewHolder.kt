package com.torneren.android.app.feed.views

import com.torneren.android.app.databinding.ItemWeatherHomeBinding

/** The weather unit of the home feed. */
class WeatherHomeViewHolder(val binding: ItemWeatherHomeBinding)
