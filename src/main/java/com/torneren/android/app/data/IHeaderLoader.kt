package com.torneren.android.app.data

/** Loads the header (alerts) data shown at the top of the app. */
interface IHeaderLoader {
    fun initialize()
}
