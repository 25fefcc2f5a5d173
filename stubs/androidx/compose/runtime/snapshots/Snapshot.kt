// Stand-in for Compose's Snapshot (compose-runtime is an AAR, not served here).
package androidx.compose.runtime.snapshots

/** The snapshot system: the state objects changed since the last notification go to the apply observers. */
class Snapshot {
    companion object {
        /** The observers told of each set of applied changes. */
        @JvmField
        val applyObservers: MutableList<(Set<Any>) -> Unit> = mutableListOf()

        /** The state objects changed and not yet notified. */
        @JvmField
        val changed: MutableSet<Any> = LinkedHashSet()

        /** Hands the changed state objects to every apply observer, once. */
        @JvmStatic
        fun sendApplyNotifications() {
            val applied = synchronized(SnapshotKt.getLock()) { changed.toSet().also { changed.clear() } }
            if (applied.isEmpty()) return
            applyObservers.toList().forEach { it(applied) }
        }
    }
}
