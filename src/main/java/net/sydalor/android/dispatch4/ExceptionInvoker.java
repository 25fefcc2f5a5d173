/*
 * Wraps one Exception with a numeric selector so that a call on that exception can be handed
 * around as a Kotlin Function0 and run later; invoke() reads kind each time it runs to pick the
 * call.
 */
package net.sydalor.android.dispatch4;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ExceptionInvoker implements Function0 {

    public final Exception exception;

    public final int kind;

    public ExceptionInvoker(Exception exc, int i) {
        this.kind = i;
        this.exception = exc;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeImageUtils.m(this.exception);
            case 1:
                return com.braze.communication.dust.d_2.a(this.exception);
            // Kind 2 and every value other than 0 and 1, negatives included, fall through to this
            // call.
            default:
                return com.braze.managers.a_2.a(this.exception);
        }
    }
}
