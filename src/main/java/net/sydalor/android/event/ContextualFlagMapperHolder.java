package net.sydalor.android.event;

import com.welredor.android.event.ContextualFlagMapper_Factory;

/** The one ContextualFlagMapper_Factory, made when the class loads. */
public final class ContextualFlagMapperHolder {
    public static final ContextualFlagMapper_Factory INSTANCE = new ContextualFlagMapper_Factory();

    private ContextualFlagMapperHolder() {}
}
