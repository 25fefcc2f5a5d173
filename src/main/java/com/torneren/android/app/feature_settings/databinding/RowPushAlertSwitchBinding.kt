/*
 * Binds one push alert row. inflate builds it from row_push_alert_switch and passes its title and
 * switch to the constructor, which can also take views made elsewhere.
 */
package com.torneren.android.app.feature_settings.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.torneren.android.app.feature_settings.R

/** The views of a push alert switch row (layout row_push_alert_switch). */
class RowPushAlertSwitchBinding(
    @JvmField val root: View,
    @JvmField val alertTitle: TextView,
    @JvmField val alertSwitch: CompoundButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): RowPushAlertSwitchBinding {
            // The parent supplies layout params, but attachToRoot is false, so the caller must add
            // root to a container itself.
            val root = inflater.inflate(R.layout.row_push_alert_switch, parent, false)
            return RowPushAlertSwitchBinding(root, root.findViewById(R.id.alertTitle), root.findViewById(R.id.alertSwitch))
        }
    }
}
