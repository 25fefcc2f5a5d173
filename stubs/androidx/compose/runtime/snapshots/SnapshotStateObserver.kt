// Stand-in for Compose's SnapshotStateObserver (compose-runtime is an AAR, not served here).
package androidx.compose.runtime.snapshots

import androidx.collection.MutableObjectIntMap

/**
 * Records which state values each scope reads. [g] is the lock over the scope maps, [i] pauses
 * the recording, [j] is the scope map of the scope being observed now.
 */
class SnapshotStateObserver {
    @JvmField
    val g: Any = Any()

    @JvmField
    var i: Boolean = false

    @JvmField
    var j: ObservedScopeMap? = null

    /**
     * The reads of one kind of scope: [b] the current scope, [d] the current read token, [c] the
     * values the current scope read (each with the token of its last read), [f] those values of
     * every scope.
     */
    class ObservedScopeMap {
        @JvmField
        var b: Any? = null

        @JvmField
        var d: Int = -1

        @JvmField
        var c: MutableObjectIntMap<Any?>? = null

        @JvmField
        val f: MutableMap<Any, MutableObjectIntMap<Any?>> = HashMap()

        /** The scopes that read each value. */
        val scopesByValue: MutableMap<Any?, MutableSet<Any>> = HashMap()

        /** Records that [scope] read [value] at [token]; the value's scopes gain the scope on its first read. */
        fun c(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any?>) {
            if (reads.put(value, token, -1) == -1) {
                scopesByValue.getOrPut(value) { LinkedHashSet() }.add(scope)
            }
        }
    }
}
