/*
 * Holds one UserIdProviderImpl_Factory, created when the class loads and shared through a static
 * field.
 */
package net.sydalor.android.identity;

import com.welredor.android.identify.UserIdProviderImpl_Factory;

public abstract class UserIdFactoryHolder {
    public static final UserIdProviderImpl_Factory userIdProviderFactory = new UserIdProviderImpl_Factory();
}
