package net.sydalor.android.contextual;

import com.welredor.android.event.api.model.ContextualInformationMapper_Factory;

/** The one ContextualInformationMapper_Factory, made when the class loads. */
public final class ContextualInformationMapperHolder {
    public static final ContextualInformationMapper_Factory INSTANCE = new ContextualInformationMapper_Factory();

    private ContextualInformationMapperHolder() {}
}
