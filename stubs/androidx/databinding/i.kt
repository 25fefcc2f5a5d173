// Stand-in for an obfuscated androidx.databinding internal, another weak listener holder of ViewDataBinding (databinding-runtime is an AAR, not served here).
package androidx.databinding

import net.sydalor.android.binding.BindingListener
import java.lang.ref.ReferenceQueue

/** Holds the weak listener [b] that ties field [localFieldId] of [binding] to its observable. */
class i(binding: ViewDataBinding, localFieldId: Int, referenceQueue: ReferenceQueue<ViewDataBinding>) {
    @JvmField
    val b: BindingListener = BindingListener(binding, localFieldId, referenceQueue)
}
