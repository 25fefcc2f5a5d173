package net.sydalor.android.c

import android.util.SparseArray
import net.sydalor.android.b.a0
import net.sydalor.android.b.k0
import net.sydalor.android.b.l0
import net.sydalor.android.b.m
import net.sydalor.android.b.y0
import net.sydalor.android.u0.l

/** The bundled player copy's analytics listener; every callback does nothing unless overridden. */
interface b_2 {
    /** When and in which media an event happened. */
    class a_2

    /** The flags [a] of one round of events, with the time of each event in [b]. */
    class b_3(@JvmField val a: l, @JvmField val b: SparseArray<a_2>)

    fun a(player: l0, events: b_3) {}

    fun a(eventTime: a_2, audioAttributes: net.sydalor.android.t.a_2) {}

    fun a(eventTime: a_2, playbackParameters: k0) {}

    fun a(eventTime: a_2, availableCommands: l0.a_2) {}

    fun a(eventTime: a_2, tracks: y0) {}

    fun a(eventTime: a_2, deviceInfo: m) {}

    fun a(eventTime: a_2, cues: List<*>) {}

    fun a(eventTime: a_2, cueGroup: net.sydalor.android.i0.c_2) {}

    fun a(eventTime: a_2, videoSize: net.sydalor.android.v0.l) {}

    fun a(eventTime: a_2, mediaMetadata: a0) {}
}
