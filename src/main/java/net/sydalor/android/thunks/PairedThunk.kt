package net.sydalor.android.thunks

import com.braze.storage.q1
import com.braze.support.ReflectionUtils
import kotlin.jvm.internal.Ref

// Runs one of three deferred calls, chosen by [type], on the captured reference and text.
class PairedThunk(
    private val ref: Ref.ObjectRef<*>,
    private val text: String?,
    private val type: Int
) : () -> Any? {
    /**
     * This form always selects type 1, the reflection call, which takes the text first.
     */
    constructor(text: String?, ref: Ref.ObjectRef<*>) : this(ref, text, 1)

    /**
     * Types 0 and 1 are exact; any other value falls through to the trigger manager call.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> q1.a(ref, text)
            1 -> ReflectionUtils.e(text, ref)
            else -> com.braze.triggers.managers.a_2.a(ref, text)
        }
    }
}
