/*
 * Supplies ContextualInformationRequestMapper to Dagger with no dependencies. get() forwards to
 * newInstance(), giving a new mapper per call, and create() returns the factory kept in
 * ContextualInformationRequestMapperHolder.
 */
package com.welredor.android.event.api.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.contextual.ContextualInformationRequestMapperHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContextualInformationRequestMapper_Factory implements Factory<ContextualInformationRequestMapper> {
  @Override
  public ContextualInformationRequestMapper get() {
    return newInstance();
  }

  public static ContextualInformationRequestMapper_Factory create() {
    return ContextualInformationRequestMapperHolder.INSTANCE;
  }

  /**
   * Static, so it is callable without a factory instance, and get() relies on it.
   */
  public static ContextualInformationRequestMapper newInstance() {
    return new ContextualInformationRequestMapper();
  }
}
