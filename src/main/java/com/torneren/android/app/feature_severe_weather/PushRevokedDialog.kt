package com.torneren.android.app.feature_severe_weather

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.torneren.android.app.R

/**
 * Tells the user that push notifications are turned off for the app, so alerts can't reach them;
 * its OK button runs [onOkClicked] and closes the dialog.
 */
class PushRevokedDialog(context: Context, private val onOkClicked: () -> Any?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.push_revoked_title)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply { setText(R.string.push_revoked_message) })
        content.addView(Button(context).apply {
            id = R.id.pushRevokedOkButton
            setText(R.string.push_revoked_ok)
            setOnClickListener {
                onOkClicked()
                dismiss()
            }
        })
        setContentView(content)
    }
}
