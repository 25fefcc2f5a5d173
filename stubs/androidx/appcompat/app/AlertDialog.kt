// Stand-in for appcompat's AlertDialog (an AAR, not served here); it shows the platform's dialog.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

/** A dialog built by [Builder]; [show] shows the platform dialog it wraps. */
class AlertDialog private constructor(private val dialog: android.app.AlertDialog) {

    fun show() = dialog.show()

    class Builder(context: Context) {
        private val builder = android.app.AlertDialog.Builder(context)

        fun setTitle(title: CharSequence?): Builder = apply { builder.setTitle(title) }

        fun setItems(items: Array<CharSequence>, listener: DialogInterface.OnClickListener?): Builder =
            apply { builder.setItems(items, listener) }

        fun create(): AlertDialog = AlertDialog(builder.create())
    }
}
