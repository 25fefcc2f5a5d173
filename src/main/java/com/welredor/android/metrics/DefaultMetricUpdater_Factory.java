/*
 * Gives Dagger a way to build DefaultMetricUpdater, which takes no dependencies. get() forwards to
 * newInstance() and returns a new updater on each call, while create() returns the factory stored
 * in DefaultMetricUpdaterHolder.
 */
package com.welredor.android.metrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.metrics.DefaultMetricUpdaterHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultMetricUpdater_Factory implements Factory<DefaultMetricUpdater> {
  @Override
  public DefaultMetricUpdater get() {
    return newInstance();
  }

  public static DefaultMetricUpdater_Factory create() {
    // Reuses the holder's factory rather than allocating a new one.
    return DefaultMetricUpdaterHolder.INSTANCE;
  }

  public static DefaultMetricUpdater newInstance() {
    return new DefaultMetricUpdater();
  }
}
