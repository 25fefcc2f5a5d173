package net.sydalor.android.di

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * What a saveable-state holder saves from: [map] holds the saved values of each key (what was
 * restored plus what has been saved since), [scatterMap] the live registry of each key;
 * [registry] is the parent registry that decides which values can be saved (null: any).
 */
class MapWrapper(
    val map: MutableMap<Any, Map<String, List<Any?>>>,
    val scatterMap: Map<Any, SaveableStateRegistry>,
) {
    var registry: SaveableStateRegistry? = null

    /** Restores a holder from its saved map: no registry is live until its content comes back. */
    @Suppress("UNCHECKED_CAST")
    constructor(savedStates: Map<*, *>) : this(savedStates as MutableMap<Any, Map<String, List<Any?>>>, emptyMap())
}
