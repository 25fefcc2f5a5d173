/*
 * Lets Dagger build ScriptProviderImpl, which takes no dependencies. get() goes through
 * newInstance() for a new object on each call, and create() returns the factory stored in
 * ScriptProviderImplHolder.
 */
package com.welredor.android.engine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.sync.ScriptProviderImplHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ScriptProviderImpl_Factory implements Factory<ScriptProviderImpl> {
  @Override
  public ScriptProviderImpl get() {
    return newInstance();
  }

  public static ScriptProviderImpl_Factory create() {
    return ScriptProviderImplHolder.INSTANCE;
  }

  public static ScriptProviderImpl newInstance() {
    return new ScriptProviderImpl();
  }
}
