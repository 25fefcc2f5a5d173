package net.sydalor.android.time

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to System.currentTimeMillis()
class CurrentTimeSupplier(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {
    /**
     * Boxed as Long because invoke is declared to return Any.
     */
    override fun invoke(): Any {
        return System.currentTimeMillis()
    }

    companion object {
        /**
         * Arity 0 and JVM signature "()J" describe a no-argument method returning long.
         */
        val CLOCK = CurrentTimeSupplier(
            0,
            System::class.java,
            "currentTimeMillis",
            "currentTimeMillis()J",
            0
        )
    }

}
