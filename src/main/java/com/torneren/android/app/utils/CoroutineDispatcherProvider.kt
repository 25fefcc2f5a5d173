package com.torneren.android.app.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the app runs its coroutines on, injected so tests can swap them (see
 * [UnitTestDispatchers]).
 *
 * @param ui the UI thread dispatcher
 * @param io the dispatcher for blocking I/O such as network and disk
 * @param bg the dispatcher for CPU-bound background work
 */
open class CoroutineDispatcherProvider(
    val ui: CoroutineDispatcher,
    val io: CoroutineDispatcher,
    val bg: CoroutineDispatcher,
)
