// Stand-in for lifecycle-runtime-compose's effect scopes and DisposableEffect handles (an AAR, not served here).
package androidx.lifecycle.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/** The scope a LifecycleResumeEffect's block runs in. */
class LifecycleResumePauseEffectScope(val lifecycle: Lifecycle)

/** The scope a LifecycleStartEffect's block runs in. */
class LifecycleStartStopEffectScope(val lifecycle: Lifecycle)

/** What a LifecycleResumeEffect's block returns: run at the next pause or on dispose. */
interface LifecyclePauseOrDisposeEffectResult {
    fun runPauseOrOnDisposeEffect()
}

/** What a LifecycleStartEffect's block returns: run at the next stop or on dispose. */
interface LifecycleStopOrDisposeEffectResult {
    fun runStopOrDisposeEffect()
}

/** LifecycleResumeEffect's onDispose: removes [observer] from [owner] and runs the pending pause effect. */
class `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$34$lambda$33$$inlined$onDispose$1`(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val pending: Ref.ObjectRef<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        (pending.element as LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
    }
}

/** LifecycleStartEffect's onDispose: removes [observer] from [owner] and runs the pending stop effect. */
class `LifecycleEffectKt$LifecycleStartEffectImpl$lambda$19$lambda$18$$inlined$onDispose$1`(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val pending: Ref.ObjectRef<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        (pending.element as LifecycleStopOrDisposeEffectResult?)?.runStopOrDisposeEffect()
    }
}

/** LifecycleEventEffect's onDispose: removes [observer] from [owner]. */
class `LifecycleEffectKt$LifecycleEventEffect$lambda$4$lambda$3$$inlined$onDispose$1`(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
