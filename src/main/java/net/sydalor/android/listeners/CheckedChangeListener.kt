/*
 * Routes a compound button's checked change, chosen by kind, to a chip's own listeners, a settings
 * view model or a filter row's item.
 */
package net.sydalor.android.listeners

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.feed.views.utilitymap.filter.UtilityMapFilterRowViewHolder

class CheckedChangeListener(
    val target: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Each kind casts target to its own type, so a mismatched target throws
        // ClassCastException, and every kind above 1 falls through to the filter row.
        when (kind) {
            0 -> {
                val chip = target as Chip
                chip.k?.onCheckedChanged(chip, isChecked)
                chip.j?.onCheckedChanged(buttonView, isChecked)
            }
            1 -> (target as SettingsActivity).viewModel.onVideoAutoplayToggled(isChecked)
            else -> (target as UtilityMapFilterRowViewHolder).currentItem.isChecked = isChecked
        }
    }
}
