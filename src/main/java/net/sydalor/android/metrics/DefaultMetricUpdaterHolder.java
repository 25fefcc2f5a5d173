package net.sydalor.android.metrics;

import com.welredor.android.metrics.DefaultMetricUpdater_Factory;

/** The one DefaultMetricUpdater_Factory, made when the class loads. */
public final class DefaultMetricUpdaterHolder {
    public static final DefaultMetricUpdater_Factory INSTANCE = new DefaultMetricUpdater_Factory();

    private DefaultMetricUpdaterHolder() {}
}
