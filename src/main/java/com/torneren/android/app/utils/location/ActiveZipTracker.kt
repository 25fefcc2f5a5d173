package com.torneren.android.app.utils.location

import android.content.Context
import com.torneren.android.app.utils.IZipStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.sydalor.android.coroutines.ActiveZipRefresher

/**
 * [IActiveZipTracker] that keeps the ZIP codes in [zipStore]; [zipGetter] finds the ZIP code of
 * the current location, first looked up on [dispatcher] when the tracker is built.
 */
class ActiveZipTracker(
    context: Context,
    dispatcher: CoroutineDispatcher,
    private val zipStore: IZipStore,
    val zipGetter: IZipGetter,
) : IActiveZipTracker {

    init {
        CoroutineScope(dispatcher).launch { ActiveZipRefresher(this@ActiveZipTracker).refresh() }
    }

    override fun setDefaultZip(zip: String) {
        zipStore.defaultZip = zip
    }

    override fun setUserLocationZip(zip: String) {
        zipStore.userLocationZip = zip
    }

    override val userLocationZip: String
        get() = zipStore.userLocationZip

    override val currentZip: String
        get() = zipStore.userLocationZip.ifBlank { zipStore.defaultZip }
}
