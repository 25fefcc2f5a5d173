// Stand-in for Compose runtime's snapshot state holders (compose-runtime is an AAR, not served here).
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.StateObjectImpl

/** A mutable state holding one value; it keeps the last value set. */
open class SnapshotMutableStateImpl<T>(value: T) : StateObjectImpl() {
    var value: T = value
}

/** A mutable state holding a Double. */
open class SnapshotMutableDoubleStateImpl(value: Double) : StateObjectImpl() {
    var doubleValue: Double = value
}

/** A mutable state holding a Float. */
open class SnapshotMutableFloatStateImpl(value: Float) : StateObjectImpl() {
    var floatValue: Float = value
}

/** A mutable state holding an Int. */
open class SnapshotMutableIntStateImpl(value: Int) : StateObjectImpl() {
    var intValue: Int = value
}

/** A mutable state holding a Long. */
open class SnapshotMutableLongStateImpl(value: Long) : StateObjectImpl() {
    var longValue: Long = value
}
