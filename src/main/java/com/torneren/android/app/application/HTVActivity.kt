package com.torneren.android.app.application

import android.app.Activity
import android.widget.Toast
import com.hearst.magnumapi.network.model.data.Meta

/** Base of the app's activities. */
abstract class HTVActivity : Activity() {

    /** The analytics metadata of the content this activity shows, once it is known. */
    var meta: Meta? = null

    /** Finishes this activity; without [animate] it closes with no transition. */
    fun finish(animate: Boolean) {
        finish()
        if (!animate) overridePendingTransition(0, 0)
    }

    /** Shows [message] to the user in a short toast. */
    fun showHtvToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
