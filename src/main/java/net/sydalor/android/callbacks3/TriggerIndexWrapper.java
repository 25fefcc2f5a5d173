/*
 * Deferred step that builds a trigger action mapper from the stored index and method and passes it
 * to the provider syntax's wrap call, returning what that call produces. Every branch shares this
 * path; kind only sets the mapper variant, and index is forwarded without any range check here.
 */
package net.sydalor.android.callbacks3;

import com.welredor.android.internal.Method;
import com.welredor.android.internal.TriggersProviderSyntax;

import kotlin.jvm.functions.Function0;

public final class TriggerIndexWrapper implements Function0 {

    public final int kind;
    public final TriggersProviderSyntax syntax;
    public final int index;
    public final Method method;

    public TriggerIndexWrapper(TriggersProviderSyntax syntax, int index, Method method, int kind) {
        this.kind = kind;
        this.syntax = syntax;
        this.index = index;
        this.method = method;
    }

    @Override
    public final Object invoke()
    {
        Object triggerAction;
        // kind 0 maps to variant 1, any other to 0
        switch (kind) {

            case 0:
                triggerAction = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(
                        syntax, new TriggerActionMapper(index, method, 1));
                break;

            default:
                triggerAction = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(
                        syntax, new TriggerActionMapper(index, method, 0));
                break;
        }

        return triggerAction;
    }
}
