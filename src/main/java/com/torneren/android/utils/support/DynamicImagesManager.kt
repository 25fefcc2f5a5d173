package com.torneren.android.utils.support

import android.os.SystemClock
import com.torneren.android.app.support.IDynamicResourcesManager

/**
 * Dynamic images (radar, maps, forecasts) go stale after [maxAgeMillis]; when asked to clear
 * invalid resources and that age has passed, the cached copies are busted so they load again.
 */
class DynamicImagesManager(
    private val maxAgeMillis: Long,
    private val imageBuster: FrescoCachedImageBuster
) : IDynamicResourcesManager {

    private var lastClearedAt = SystemClock.elapsedRealtime()

    @Synchronized
    override fun clearAllInvalidResources() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClearedAt >= maxAgeMillis) {
            imageBuster.bust()
            lastClearedAt = now
        }
    }
}
