// Stand-in for Compose runtime's CompositionImpl, RecomposeScopeImpl and DerivedState (Compose is served only as AARs).
package androidx.compose.runtime

import androidx.collection.MutableObjectIntMap

/** A state computed from other states; reading it reads those. */
interface DerivedState<T> : State<T>

/**
 * A recompose scope: [e] is the token of its current composition, [f] the state objects it read
 * with the token each was read at, [g] the derived states it read with the value each had.
 */
class RecomposeScopeImpl {
    @JvmField
    var e = 0

    @JvmField
    var f: MutableObjectIntMap<Any>? = null

    @JvmField
    var g: HashMap<DerivedState<*>, Any?>? = null
}

/** A composition: which scopes observe each state object, and the derived states it tracks. */
class CompositionImpl {
    val observations = HashMap<Any, MutableSet<RecomposeScopeImpl>>()
    val derivedStates = HashMap<DerivedState<*>, MutableSet<RecomposeScopeImpl>>()

    /** [scope] no longer observes [instance]. */
    fun removeObservation(instance: Any, scope: RecomposeScopeImpl) {
        val scopes = observations[instance] ?: return
        scopes.remove(scope)
        if (scopes.isEmpty()) observations.remove(instance)
    }

    /** Stops tracking [state] once no scope observes it. */
    fun removeDerivedStateObservation(state: DerivedState<*>) {
        if (state !in observations) derivedStates.remove(state)
    }
}
