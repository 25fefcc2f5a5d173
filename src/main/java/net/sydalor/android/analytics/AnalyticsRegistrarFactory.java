/*
 * Supplies one shared, stateless component factory whose create call hands the container straight
 * to the analytics connector registrar and returns whatever that produces.
 */
package net.sydalor.android.analytics;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AnalyticsRegistrarFactory implements ComponentFactory {
    /**
     * Shared instance; the factory holds no fields, so one object can serve every registration.
     */
    public static final AnalyticsRegistrarFactory $INSTANCE = new AnalyticsRegistrarFactory();

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar.zza(componentContainer);
    }
}
