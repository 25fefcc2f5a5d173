package com.torneren.android.app.support

/** Keeps downloaded resources (e.g. images) and drops those no longer valid. */
interface IDynamicResourcesManager {
    fun clearAllInvalidResources()
}
