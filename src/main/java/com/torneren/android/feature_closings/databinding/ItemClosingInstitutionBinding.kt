/*
 * Holds a closings row's root view and its name and detail text views, built by inflating the row
 * layout and finding both text views by id.
 */
package com.torneren.android.feature_closings.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torneren.android.app.R

/** The views of a closings row (layout item_closing_institution). */
class ItemClosingInstitutionBinding(
    @JvmField val root: View,
    @JvmField val institutionNameTV: TextView,
    @JvmField val institutionDetailTV: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemClosingInstitutionBinding {
            // attachToRoot is false, so parent only supplies layout params and the caller must add
            // the root itself, as onViewStateChanged does.
            val root = inflater.inflate(R.layout.item_closing_institution, parent, false)
            return ItemClosingInstitutionBinding(root, root.findViewById(R.id.institutionNameTV), root.findViewById(R.id.institutionDetailTV))
        }
    }
}
