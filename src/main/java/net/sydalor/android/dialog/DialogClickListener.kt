/*
 * Sends a dialog button click to an owner whose kind depends on type: a settings activity, an
 * app-update dialog or a utility map view holder. The owner is cast, so a mismatch throws
 * ClassCastException.
 */
package net.sydalor.android.dialog

import android.content.Context
import android.content.DialogInterface

import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_app_update.presentation.DialogAppUpdate

public class DialogClickListener(@JvmField val owner: Any, @JvmField val type: Int) : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.type) {
            0 -> {
                val activity = this.owner as SettingsActivity
                // Only button index 0 opens the article history; other choices do nothing.
                if (which == 0) {
                    activity.viewModel.onArticleHistoryButtonClicked()
                }
            }
            1 -> {
                (this.owner as DialogAppUpdate).onConfirm.invoke()
            }
            else -> {
                // Any type other than 0 or 1 lands here and opens the app's system settings using
                // the holder's view context.
                val holder = this.owner as UtilityMapViewHolder
                val context: Context = holder.itemView.context
                Navigator.openAppSystemSettings(context)
            }
        }
    }
}
