package com.torneren.android.app.utils.location

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of a feed screen's location step when no location is to be fetched: it does no
 * location lookup and hands the getter's listeners what is known without one, a [ZipResult] with
 * no ZIP code and no location (as [ZipGetter] does when it has no location).
 */
class LocationGetterCoroutine(
    private val getter: FeedActivityLocationGetter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        getter.propagateResultToListeners(ZipResult(null, null))
    }
}
