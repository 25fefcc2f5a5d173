package net.sydalor.android.binding

import androidx.databinding.ViewDataBinding
import java.lang.ref.ReferenceQueue

/** Creates the weak listener of one field of a binding. */
fun interface BindingListenerFactory {
    fun createListener(binding: ViewDataBinding, localFieldId: Int, referenceQueue: ReferenceQueue<ViewDataBinding>): BindingListener
}
