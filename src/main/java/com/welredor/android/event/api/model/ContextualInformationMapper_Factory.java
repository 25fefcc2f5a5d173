/*
 * Creates ContextualInformationMapper objects for Dagger. The mapper takes no constructor
 * arguments, so get() simply forwards to newInstance() and returns a new mapper on each call.
 */
package com.welredor.android.event.api.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.contextual.ContextualInformationMapperHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContextualInformationMapper_Factory implements Factory<ContextualInformationMapper> {
  @Override
  public ContextualInformationMapper get() {
    return newInstance();
  }

  /**
   * Returns the factory already stored in the holder's static field rather than constructing a new
   * factory on each call.
   */
  public static ContextualInformationMapper_Factory create() {
    return ContextualInformationMapperHolder.INSTANCE;
  }

  public static ContextualInformationMapper newInstance() {
    return new ContextualInformationMapper();
  }
}
