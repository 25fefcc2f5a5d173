package com.torneren.android.app.utils

import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers used in the running app: the main thread, the I/O pool and the default pool.
 */
object AndroidDispatchers : CoroutineDispatcherProvider(
    Dispatchers.Main, Dispatchers.IO, Dispatchers.Default
)
