/*
 * Inflates activity_settings with no parent and looks each of its views up by id once, at
 * construction, so the screen reaches them as typed fields.
 */
package com.torneren.android.app.feature_settings.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.torneren.android.app.feature_settings.R

/** The views of activity_settings, as view binding gives them. */
class ActivitySettingsBinding private constructor(val root: View) {
    /**
     * Each lookup goes into a non-null property, so an id missing from the layout makes
     * construction throw instead of leaving a null field.
     */
    val autoplaySwitch: Switch = root.findViewById(R.id.autoplaySwitch)
    val configPushBt: Button = root.findViewById(R.id.configPushBt)
    val sendBugsBt: Button = root.findViewById(R.id.sendBugsBt)
    val sendTipsBt: Button = root.findViewById(R.id.sendTipsBt)
    val callStationBt: Button = root.findViewById(R.id.callStationBt)
    val debugInfoBt: Button = root.findViewById(R.id.debugInfoBt)
    val privacyTv: TextView = root.findViewById(R.id.privacyTv)
    val conditionsTv: TextView = root.findViewById(R.id.conditionsTv)
    val ccpaTv: TextView = root.findViewById(R.id.ccpaTv)
    val serverValueTv: TextView = root.findViewById(R.id.serverValueTv)
    /**
     * Both forms of the version label are bound here: one inside versionLabelWithEasterEggLayout
     * and one on its own.
     */
    val versionLabelWithEasterEggLayout: LinearLayout = root.findViewById(R.id.versionLabelWithEasterEggLayout)
    val versionLabelTv: TextView = root.findViewById(R.id.versionLabelTv)
    val versionLabelWithoutEasterEggTv: TextView = root.findViewById(R.id.versionLabelWithoutEasterEggTv)
    val adFragContainer: FrameLayout = root.findViewById(R.id.ad_frag_container)

    companion object {
        // With no parent, the root's layout_ attributes from the XML are not applied until the
        // view is attached to a container.
        fun inflate(inflater: LayoutInflater): ActivitySettingsBinding =
            ActivitySettingsBinding(inflater.inflate(R.layout.activity_settings, null, false))
    }
}
