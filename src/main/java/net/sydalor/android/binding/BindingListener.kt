package net.sydalor.android.binding

import androidx.databinding.ViewDataBinding
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** Weakly refers to [binding] for its field [localFieldId]; enqueued on [referenceQueue] once the binding is collected. */
class BindingListener(
    binding: ViewDataBinding,
    @JvmField val localFieldId: Int,
    referenceQueue: ReferenceQueue<ViewDataBinding>,
) : WeakReference<ViewDataBinding>(binding, referenceQueue)
