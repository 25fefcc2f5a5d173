/*
 * Lets Dagger build ContextualFlagMapper without dependencies. get() delegates to newInstance(),
 * so each call returns a new mapper, and create() hands back the factory held in
 * ContextualFlagMapperHolder instead of allocating one.
 */
package com.welredor.android.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.event.ContextualFlagMapperHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContextualFlagMapper_Factory implements Factory<ContextualFlagMapper> {
  @Override
  public ContextualFlagMapper get() {
    return newInstance();
  }

  public static ContextualFlagMapper_Factory create() {
    return ContextualFlagMapperHolder.INSTANCE;
  }

  public static ContextualFlagMapper newInstance() {
    return new ContextualFlagMapper();
  }
}
