/*
 * Inflates layout_feature_switcher without a parent and binds its URL field and its two buttons
 * once, at construction.
 */
package com.torneren.android.app.feature_settings.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.torneren.android.app.feature_settings.R

/** The views of layout_feature_switcher, as view binding gives them. */
class LayoutFeatureSwitcherBinding private constructor(val root: View) {
    /**
     * A missing id throws at construction, since each lookup goes into a non-null property.
     */
    val featureUrl: EditText = root.findViewById(R.id.featureUrl)
    val featureOkayButton: Button = root.findViewById(R.id.featureOkayButton)
    val featureCancelButton: Button = root.findViewById(R.id.featureCancelButton)

    companion object {
        // No parent is given, so the root's layout_ attributes are ignored.
        fun inflate(inflater: LayoutInflater): LayoutFeatureSwitcherBinding =
            LayoutFeatureSwitcherBinding(inflater.inflate(R.layout.layout_feature_switcher, null, false))
    }
}
