/*
 * Deferred step that wraps a trigger request mapper, built from the stored name and method, into a
 * trigger action through the provider syntax and returns the result. Every branch makes the same
 * wrap call and differs only in the variant number given to the mapper; name and method reach the
 * mapper unchanged.
 */
package net.sydalor.android.callbacks3;

import com.welredor.android.internal.Method;
import com.welredor.android.internal.TriggersProviderSyntax;

import kotlin.jvm.functions.Function0;

public final class TriggerActionWrapper implements Function0 {

    public final int kind;
    public final String name;
    public final Method method;
    public final TriggersProviderSyntax syntax;

    public TriggerActionWrapper(TriggersProviderSyntax syntax, String name, Method method, int kind) {
        this.kind = kind;
        this.syntax = syntax;
        this.name = name;
        this.method = method;
    }

    @Override
    public final Object invoke()
    {
        Object wrapped;
        // kind 0 maps to request variant 2, kind 1 to 1, any other to 0
        switch (kind) {

            case 0:
                wrapped = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(
                        syntax, new TriggerRequestMapper(name, method, 2));
                break;

            case 1:
                wrapped = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(
                        syntax, new TriggerRequestMapper(name, method, 1));
                break;

            default:
                wrapped = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(
                        syntax, new TriggerRequestMapper(name, method, 0));
                break;
        }
        return wrapped;
    }
}
