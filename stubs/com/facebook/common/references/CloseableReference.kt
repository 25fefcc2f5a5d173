// Stand-in for Fresco's CloseableReference (Fresco is an AAR, not served here).
package com.facebook.common.references

import java.io.Closeable
import java.util.concurrent.atomic.AtomicInteger

/**
 * A counted reference to a [Closeable]: each [clone] shares the value, and the value is closed when
 * the last reference to it is closed.
 */
class CloseableReference<T : Closeable> private constructor(private val shared: Shared<T>) : Closeable, Cloneable {
    private var closed = false

    val isValid: Boolean
        @Synchronized get() = !closed

    @Synchronized
    fun get(): T {
        check(!closed) { "The reference is closed" }
        return shared.value
    }

    @Synchronized
    public override fun clone(): CloseableReference<T> {
        check(!closed) { "The reference is closed" }
        shared.count.incrementAndGet()
        return CloseableReference(shared)
    }

    override fun close() {
        synchronized(this) {
            if (closed) return
            closed = true
        }
        if (shared.count.decrementAndGet() == 0) {
            shared.value.close()
        }
    }

    private class Shared<T : Closeable>(val value: T) {
        val count = AtomicInteger(1)
    }

    companion object {
        /** A first reference to [t]. */
        @JvmStatic
        fun <T : Closeable> of(t: T): CloseableReference<T> = CloseableReference(Shared(t))

        /** Closes [ref] if there is one. */
        @JvmStatic
        fun closeSafely(ref: CloseableReference<*>?) {
            ref?.close()
        }
    }
}
