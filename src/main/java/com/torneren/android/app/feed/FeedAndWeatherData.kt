package com.torneren.android.app.feed

import com.hearst.magnumapi.network.dewy.FullWeather
import com.hearst.magnumapi.network.model.data.FeedData

/** A feed's content and the weather shown with it; [weather] is null when none could be loaded. */
data class FeedAndWeatherData(val feedData: FeedData, val weather: FullWeather.BodyResponse?)
