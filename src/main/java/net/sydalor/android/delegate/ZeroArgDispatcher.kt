/*
 * Packs fourteen different zero-argument calls into one Function0. invoke picks a static target by
 * caseId, passes it the same ObjectRef, and returns whatever that target returns. Nothing is
 * cached, so every invoke repeats the call.
 */
package net.sydalor.android.delegate

import com.braze.Braze
import com.braze.communication.dust.h
import com.braze.communication.dust.i
import com.braze.managers.n
import com.braze.storage.l
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.support.UriUtils

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import okhttp3.internal.ws.RealWebSocket

/**
 * Zero-argument callback whose [caseId] selects which target is called with the shared [ref].
 */
class ZeroArgDispatcher(
    @JvmField val caseId: Int,
    @JvmField val ref: Ref.ObjectRef<*>,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        // Any caseId outside 0 to 12, negative values included, falls to RealWebSocket.c, so a
        // wrong id raises no error here.
        when (caseId) {
            0 -> return UriUtils.c(ref)
            1 -> return UriUtils.b(ref)
            2 -> return Braze.a1(ref)
            3 -> return Braze.F2(ref)
            4 -> return Braze.l(ref)
            5 -> return l.a(ref)
            6 -> return ValidationUtils.e(ref)
            7 -> return WebContentUtils.i(ref)
            8 -> return WebContentUtils.b(ref)
            9 -> return h.a(ref)
            10 -> return i.a(ref)
            11 -> return i.b(ref)
            12 -> return n.a(ref)
            else -> return RealWebSocket.c(ref)
        }
    }
}
