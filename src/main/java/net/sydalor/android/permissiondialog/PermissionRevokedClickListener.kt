/*
 * Click handler for the permission-revoked dialog: action 0 only closes it, and any other value
 * first opens the app's system settings.
 */
package net.sydalor.android.permissiondialog

import android.view.View
import com.torneren.android.app.customview.PermissionRevokedDialog
import com.torneren.android.app.utils.INavigator

class PermissionRevokedClickListener(
    val dialog: PermissionRevokedDialog,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                // Opens the app's system settings so the permission can be granted again
                (dialog.lazyNavigator.value as INavigator)
                    .openAppSystemSettings(dialog.context)
                // Dismissed after the navigator call, which still uses the dialog's context.
                dialog.dismiss()
            }
        }
    }
}
