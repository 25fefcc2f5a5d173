package net.sydalor.android.p4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlin.jvm.internal.Ref

/**
 * Runs a lifecycle effect: [kind] 1 runs [effect] on [scope] at each resume and its result at the
 * next pause, 2 does the same at start and stop. [pending] holds the result that is still to run.
 */
class LifecycleObserverAdapter(
    private val scope: Any?,
    private val pending: Ref.ObjectRef<Any?>,
    private val effect: Function1<Any?, Any?>,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            1 -> when (event) {
                Lifecycle.Event.ON_RESUME -> pending.element = effect(scope)
                Lifecycle.Event.ON_PAUSE -> {
                    (pending.element as LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
                    pending.element = null
                }
                else -> Unit
            }
            2 -> when (event) {
                Lifecycle.Event.ON_START -> pending.element = effect(scope)
                Lifecycle.Event.ON_STOP -> {
                    (pending.element as LifecycleStopOrDisposeEffectResult?)?.runStopOrDisposeEffect()
                    pending.element = null
                }
                else -> Unit
            }
            else -> throw IllegalStateException("No lifecycle observer of kind $kind")
        }
    }
}
