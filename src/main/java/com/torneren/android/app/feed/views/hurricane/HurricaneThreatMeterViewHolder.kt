package com.torneren.android.app.feed.views.hurricane

import com.torneren.android.app.databinding.ItemHurricaneThreatMeterBinding
import com.torneren.android.app.utils.INavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The feed row of the hurricane threat meter, with its sponsor; [navigator] opens what a click on it asks for. */
class HurricaneThreatMeterViewHolder(val binding: ItemHurricaneThreatMeterBinding) : KoinComponent {
    @JvmField
    val navigator: Lazy<INavigator> = inject()

    companion object
}
