// Stand-in for Compose runtime's MutableState and ProduceStateScope (compose-runtime is an AAR, not served here).
package androidx.compose.runtime

/** A State whose value can be written. */
interface MutableState<T> : State<T> {
    override var value: T
}

/** The receiver of a produceState producer: it writes the produced state's value. */
interface ProduceStateScope<T> : MutableState<T>
