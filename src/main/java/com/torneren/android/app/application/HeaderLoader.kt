package com.torneren.android.app.application

import android.util.Log
import com.torneren.android.app.data.IHeaderLoader

/** [IHeaderLoader] of the app; [initialize] runs once, later calls are ignored. */
class HeaderLoader : IHeaderLoader {
    private var initialized = false

    @Synchronized
    override fun initialize() {
        if (initialized) return
        initialized = true
        Log.d("HeaderLoader", "Header loader initialized")
    }
}
