/*
 * Deferred step that wraps a provider mapper for the stored method into a trigger action through
 * the syntax's wrap call and returns the result. Unlike the other trigger wrappers, this mapper
 * takes its variant as the first constructor argument, ahead of the method.
 */
package net.sydalor.android.callbacks3;

import com.welredor.android.internal.Method;
import com.welredor.android.internal.TriggersProviderSyntax;

import kotlin.jvm.functions.Function0;

public final class TriggerMethodWrapper implements Function0 {

    public final int kind;
    public final TriggersProviderSyntax syntax;
    public final Method method;

    public TriggerMethodWrapper(TriggersProviderSyntax syntax, Method method, int kind) {
        this.kind = kind;
        this.syntax = syntax;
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
                        syntax, new TriggersProviderMapper(1, method));
                break;

            default:
                triggerAction = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(
                        syntax, new TriggersProviderMapper(0, method));
                break;
        }

        return triggerAction;
    }
}
