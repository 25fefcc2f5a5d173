package com.torneren.android.app.feed.views

import android.view.View
import com.hearst.magnumapi.network.dewy.FullWeather
import com.torneren.android.app.databinding.ItemWeatherLeadBinding
import com.torneren.android.app.utils.kotlinextensions.setVisible
import net.sydalor.android.triggers.DefaultProviders

/** The lead weather unit at the top of the weather feed. */
class WeatherLeadViewHolder(val binding: ItemWeatherLeadBinding) {

    /** The lead's detail rows show while it has the feed's weather. */
    fun bind(weather: FullWeather.BodyResponse?) {
        for (id in detailRowIds) binding.root.findViewById<View>(id).setVisible(weather != null)
    }

    companion object {
        /** The detail rows' ids, in the order they show (DefaultProviders 10). */
        @Suppress("UNCHECKED_CAST")
        val detailRowIds: Array<Int> by lazy(DefaultProviders(10) as () -> Array<Int>)
    }
}
