package com.torneren.android.app.application

import android.app.Activity

/** Base of the app's activities. */
abstract class HTVActivity : Activity() {

    /** Finishes this activity; without [animate] it closes with no transition. */
    fun finish(animate: Boolean) {
        finish()
        if (!animate) overridePendingTransition(0, 0)
    }
}
