// Stand-in for Compose's SaveableStateHolderImpl internals (compose-runtime-saveable is an AAR, not served here).
package androidx.compose.runtime.saveable

import androidx.compose.runtime.DisposableEffectResult

/** A registry of one SaveableStateProvider key, delegating to the registry it wraps. */
class SaveableStateRegistryWrapper(private val registry: SaveableStateRegistry) : SaveableStateRegistry by registry

/**
 * Saves the state of the keyed content it holds: [registries] are the live registries by key,
 * [savedStates] the state saved for keys whose content left the composition.
 */
class SaveableStateHolderImpl(
    val savedStates: MutableMap<Any?, Map<String, List<Any?>>> = mutableMapOf(),
) {
    val registries: MutableMap<Any?, SaveableStateRegistryWrapper> = mutableMapOf()
}

/** The onDispose of SaveableStateProvider: saves [registry]'s values under [key] and drops the registry. */
class `SaveableStateHolderImpl$SaveableStateProvider$lambda$7$lambda$6$lambda$5$$inlined$onDispose$1`(
    private val holder: SaveableStateHolderImpl,
    private val key: Any?,
    private val registry: SaveableStateRegistryWrapper,
) : DisposableEffectResult {
    override fun dispose() {
        val saved = registry.performSave()
        if (saved.isEmpty()) holder.savedStates.remove(key) else holder.savedStates[key] = saved
        holder.registries.remove(key)
    }
}
