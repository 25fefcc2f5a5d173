package net.sydalor.android.binding

import androidx.databinding.ViewDataBinding
import java.lang.ref.ReferenceQueue

/** Holds the weak [listener] that ties field [localFieldId] of [binding] to its observable. */
class DefaultBindingListener(binding: ViewDataBinding, localFieldId: Int, referenceQueue: ReferenceQueue<ViewDataBinding>) {
    @JvmField
    val listener: BindingListener = BindingListener(binding, localFieldId, referenceQueue)
}
