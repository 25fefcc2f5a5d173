package com.torneren.android.app.application

import android.util.Log
import com.torneren.android.app.data.IHeaderLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.sydalor.android.coroutines.LambdaDispatcher

/**
 * [IHeaderLoader] of the app; [initialize] runs once, later calls are ignored. It starts loading
 * the header's news alerts in the loader's own scope (HeaderLoadCoroutine).
 */
class HeaderLoader : IHeaderLoader, CoroutineScope {
    private var initialized = false

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    @Synchronized
    override fun initialize() {
        if (initialized) return
        initialized = true
        Log.d("HeaderLoader", "Header loader initialized")
        LambdaDispatcher(this, 26).invoke(null)
    }
}
