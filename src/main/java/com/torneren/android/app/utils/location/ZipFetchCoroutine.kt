package com.torneren.android.app.utils.location

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that looks up the current ZIP code through the getter's [IZipGetter] and returns
 * the result.
 */
class ZipFetchCoroutine(
    private val getter: FeedActivityLocationGetter,
) : suspend (CoroutineScope) -> ZipResult {

    override suspend fun invoke(scope: CoroutineScope): ZipResult = getter.zipGetter.getCurrentZip()
}
