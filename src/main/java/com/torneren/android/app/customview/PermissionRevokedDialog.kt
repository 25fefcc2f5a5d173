package com.torneren.android.app.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.utils.INavigator
import net.sydalor.android.permissiondialog.PermissionRevokedClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Tells the user that severe weather alerts were turned off because a permission was revoked,
 * with a button to the app's system settings and one to dismiss.
 */
class PermissionRevokedDialog(context: Context) : Dialog(context), KoinComponent {

    val lazyNavigator: Lazy<INavigator> = inject()

    /** The same navigator, under the name the accessibility command reads. */
    val navigatorLazy: Lazy<INavigator> get() = lazyNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.permission_revoked_title)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply { setText(R.string.permission_revoked_message) })
        content.addView(Button(context).apply {
            setText(R.string.permission_revoked_settings)
            setOnClickListener(PermissionRevokedClickListener(this@PermissionRevokedDialog, 1))
        })
        content.addView(Button(context).apply {
            setText(R.string.permission_revoked_dismiss)
            setOnClickListener(PermissionRevokedClickListener(this@PermissionRevokedDialog, 0))
        })
        setContentView(content)
    }
}
