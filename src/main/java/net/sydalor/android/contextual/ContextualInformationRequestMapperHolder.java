/*
 * Gives every caller one shared factory through a static field instead of each creating its own.
 */
package net.sydalor.android.contextual;

import com.welredor.android.event.api.model.ContextualInformationRequestMapper_Factory;

/** The one ContextualInformationRequestMapper_Factory, made when the class loads. */
public final class ContextualInformationRequestMapperHolder {
    /**
     * Created during class initialization, which the JVM runs once.
     */
    public static final ContextualInformationRequestMapper_Factory INSTANCE = new ContextualInformationRequestMapper_Factory();

    /**
     * The constructor is private, so only the field is read from outside.
     */
    private ContextualInformationRequestMapperHolder() {}
}
