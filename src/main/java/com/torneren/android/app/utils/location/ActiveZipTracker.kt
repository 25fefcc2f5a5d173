package com.torneren.android.app.utils.location

import android.content.Context
import com.torneren.android.app.utils.IZipStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * [IActiveZipTracker] that keeps the ZIP codes in [zipStore]; [zipGetter] finds the ZIP code of
 * the current location.
 */
class ActiveZipTracker(
    context: Context,
    dispatcher: CoroutineDispatcher,
    private val zipStore: IZipStore,
    val zipGetter: IZipGetter,
) : IActiveZipTracker {

    override fun setDefaultZip(zip: String) {
        zipStore.defaultZip = zip
    }

    override fun setUserLocationZip(zip: String) {
        zipStore.userLocationZip = zip
    }
}
