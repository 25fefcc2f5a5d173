// Stand-in for Compose's SaveableStateRegistry and SaverScope (compose-runtime-saveable is an AAR, not served here).
package androidx.compose.runtime.saveable

/** Holds the savable values registered under string keys. */
interface SaveableStateRegistry {
    /** The values to save, each key with the list of values registered under it. */
    fun performSave(): Map<String, List<Any?>>

    /** Whether [value] can be saved by this registry. */
    fun canBeSaved(value: Any?): Boolean
}

/** The scope a Saver's save function runs in. */
interface SaverScope
