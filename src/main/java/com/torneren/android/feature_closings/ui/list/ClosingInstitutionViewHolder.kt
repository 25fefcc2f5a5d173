package com.torneren.android.feature_closings.ui.list

import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_closings.databinding.ItemClosingInstitutionBinding
import com.torneren.android.feature_closings.domain.model.ClosingDetails

/** A row of the closings screen: the institution's name, and its detail while expanded. */
class ClosingInstitutionViewHolder(val binding: ItemClosingInstitutionBinding, closing: ClosingDetails) {
    init {
        binding.institutionNameTV.text = closing.name
        binding.institutionDetailTV.text = closing.detail
    }

    /** Shows the detail when [expanded], hides it otherwise. */
    fun setExpanded(expanded: Boolean) {
        binding.institutionDetailTV.setVisible(expanded)
    }
}
