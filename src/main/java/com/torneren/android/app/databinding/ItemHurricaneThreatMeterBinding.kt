package com.torneren.android.app.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The views of the hurricane threat meter row: its root and its sponsor. */
class ItemHurricaneThreatMeterBinding(
    @JvmField val hurricaneThreatRoot: ViewGroup,
    @JvmField val hurricaneSponsorLayout: View,
    @JvmField val hurricaneSponsorTv: TextView,
)
