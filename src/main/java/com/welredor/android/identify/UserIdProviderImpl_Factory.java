/*
 * Provides UserIdProviderImpl to Dagger. get() calls newInstance(), which runs the no-argument
 * constructor every time, and create() returns the factory kept in
 * UserIdFactoryHolder.userIdProviderFactory; the Singleton scope is recorded only as metadata.
 */
package com.welredor.android.identify;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.identity.UserIdFactoryHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserIdProviderImpl_Factory implements Factory<UserIdProviderImpl> {
  @Override
  public UserIdProviderImpl get() {
    return newInstance();
  }

  public static UserIdProviderImpl_Factory create() {
    return UserIdFactoryHolder.userIdProviderFactory;
  }

  public static UserIdProviderImpl newInstance() {
    return new UserIdProviderImpl();
  }
}
