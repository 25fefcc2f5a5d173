package com.torneren.android.app.feature_settings.databinding

import android.widget.CompoundButton

/** The views of a push alert row: its on/off switch. */
class ItemPushAlertSwitchBinding(
    @JvmField val alertSwitch: CompoundButton,
)
