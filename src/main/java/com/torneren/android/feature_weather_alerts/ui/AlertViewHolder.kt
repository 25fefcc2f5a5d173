package com.torneren.android.feature_weather_alerts.ui

import android.widget.TextView
import com.torneren.android.feature_weather_alerts.domain.models.WeatherAlert

/** A row of the alerts screen: [itemView] shows [currentItem]'s headline, and its description when expanded. */
class AlertViewHolder(val itemView: TextView, val currentItem: WeatherAlert) {

    /** Expands or collapses the row, keeping the state in the alert. */
    fun setExpanded(expanded: Boolean) {
        currentItem.expanded = expanded
        itemView.text = if (expanded) "${currentItem.headline}\n${currentItem.description}" else currentItem.headline
    }
}
