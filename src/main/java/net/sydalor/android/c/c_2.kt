/*
 * Keeps the time of the last event per flag in e and offers static forwarders. Each forwarder
 * takes an event time, one value and a listener, and calls the listener's overload of a. Kotlin
 * picks that overload at compile time from the value's static type, so each forwarder reaches one
 * fixed b_2 callback.
 */
package net.sydalor.android.c

import android.util.SparseArray
import net.sydalor.android.b.a0
import net.sydalor.android.b.k0
import net.sydalor.android.b.l0
import net.sydalor.android.b.m
import net.sydalor.android.b.y0

/**
 * The bundled player copy's analytics collector: each player event goes to the listeners with its
 * time; [e] holds the time of the last event of each flag.
 */
class c_2 {
    /**
     * Keyed by int event flag; SparseArray maps int keys without boxing them.
     */
    @JvmField
    val e = SparseArray<b_2.a_2>()

    companion object {
        // b_2's callbacks do nothing by default, so a listener that doesn't override the matching
        // overload makes this call a no-op.
        @JvmStatic
        fun a(eventTime: b_2.a_2, value: net.sydalor.android.t.a_2, listener: b_2) = listener.a(eventTime, value)

        @JvmStatic
        fun a(eventTime: b_2.a_2, value: k0, listener: b_2) = listener.a(eventTime, value)

        @JvmStatic
        fun a(eventTime: b_2.a_2, value: l0.a_2, listener: b_2) = listener.a(eventTime, value)

        @JvmStatic
        fun a(eventTime: b_2.a_2, value: y0, listener: b_2) = listener.a(eventTime, value)

        @JvmStatic
        fun a(eventTime: b_2.a_2, value: m, listener: b_2) = listener.a(eventTime, value)

        // The cue list is forwarded as is; its element types are not checked here.
        @JvmStatic
        fun a(eventTime: b_2.a_2, value: List<*>, listener: b_2) = listener.a(eventTime, value)

        @JvmStatic
        fun a(eventTime: b_2.a_2, value: net.sydalor.android.i0.c_2, listener: b_2) = listener.a(eventTime, value)

        @JvmStatic
        fun a(eventTime: b_2.a_2, value: net.sydalor.android.v0.l, listener: b_2) = listener.a(eventTime, value)

        @JvmStatic
        fun a(eventTime: b_2.a_2, value: a0, listener: b_2) = listener.a(eventTime, value)
    }
}
