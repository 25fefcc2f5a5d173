// Stand-in for Compose runtime's SnapshotIdSet (compose-runtime is an AAR, not served here).
package androidx.compose.runtime.snapshots

/** A set of snapshot ids. */
class SnapshotIdSet
