/*
 * Packs argument-free calls into a single Function0 class: the constructor stores only a selector,
 * and invoke() switches on it to make one call and return its result. Kinds 20 and 21 return
 * Unit.INSTANCE, and kind 22 always throws, so a caller must pick the kind that matches the result
 * it expects.
 */
package net.sydalor.android.dispatch4;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.support.c_2;
import com.braze.support.n;
import com.braze.support.o;
import com.braze.support.r;
import com.braze.support.w;
import com.welredor.android.network.NetworkConnectivityProviderImpl$createBroadcastReceiver$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoArgInvoker implements Function0 {

    public final int kind;

    /**
     * No range check is done here; an out-of-range kind only shows up in invoke(), where it
     * reaches the default branch.
     */
    public NoArgInvoker(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ValidationUtils.f();
            case 1:
                return ValidationUtils.g();
            case 2:
                return ValidationUtils.d();
            case 3:
                return ValidationUtils.h();
            case 4:
                return ValidationUtils.l();
            case 5:
                return ValidationUtils.j();
            case 6:
                return WebContentUtils.f();
            case 7:
                return WebContentUtils.k();
            case 8:
                return WebContentUtils.d();
            case 9:
                return c_2.a();
            case 10:
                return com.braze.support.d_2.b();
            case 11:
                return com.braze.support.d_2.d();
            case 12:
                return com.braze.support.d_2.c();
            case 13:
                return com.braze.support.d_2.a();
            case 14:
                return n.a();
            case 15:
                return o.c();
            case 16:
                return o.b();
            case 17:
                return r.b();
            case 18:
                return r.a();
            case 19:
                return w.a();
            case 20:
                // Returns Unit directly without calling anything, so this kind acts as a no-op
                // callback.
                return Unit.INSTANCE;
            case 21:
                {
                    int receiverState = NetworkConnectivityProviderImpl$createBroadcastReceiver$1.c;
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    // This branch never returns: the CompositionLocal field is read and then an
                    // IllegalStateException is thrown on every invoke() with kind 22.
                    ProvidableCompositionLocal savedStateRegistryOwner = LocalSavedStateRegistryOwnerKt.a;
                    throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
                }
            case 23:
                return com.braze.communication.dust.d_2.a();
            case 24:
                return com.braze.communication.dust.h.a();
            case 25:
                return com.braze.communication.dust.h.d();
            case 26:
                return com.braze.communication.dust.h.b();
            case 27:
                return com.braze.communication.dust.h.c();
            case 28:
                return com.braze.communication.dust.h.e();
            // Kind 29 and any value above it or below 0 end up here.
            default:
                return com.braze.communication.dust.i.a();
        }
    }
}
