// Stand-in for Compose runtime's snapshot globals (compose-runtime is an AAR, not served here).
package androidx.compose.runtime.snapshots

/** The snapshot system's global lock and its global write observers (in [i]). */
object SnapshotKt {
    private val lock = Any()

    @JvmField
    val i: MutableList<(Any) -> Unit> = mutableListOf()

    @JvmStatic
    fun getLock(): Any = lock
}
