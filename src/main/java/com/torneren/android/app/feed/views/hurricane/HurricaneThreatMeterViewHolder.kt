package com.torneren.android.app.feed.views.hurricane

import com.torneren.android.app.databinding.ItemHurricaneThreatMeterBinding

/** The feed row of the hurricane threat meter, with its sponsor. */
class HurricaneThreatMeterViewHolder(val binding: ItemHurricaneThreatMeterBinding)
