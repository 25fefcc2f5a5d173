package net.sydalor.android.a4

import com.google.android.gms.tasks.OnSuccessListener

/** Adapts a Kotlin function to a Play task success listener; [kind] tells which use made it. */
class DistinctChangeFilter(private val function: Function1<*, *>, private val kind: Int) : OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (function as Function1<Any?, Any?>).invoke(result)
    }
}
