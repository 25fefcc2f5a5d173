package net.sydalor.android.providers;

import com.google.firebase.sessions.dagger.internal.Provider;

// Exposes a javax.inject provider as a Firebase sessions provider
public final class ProviderAdapter implements Provider {

    public final javax.inject.Provider delegate;
    public ProviderAdapter(javax.inject.Provider delegate) { this.delegate = delegate; }

    /**
     * Calls the delegate on every get, so any caching or scoping is up to the delegate.
     */
    @Override
    public final Object get()
    {
        return delegate.get();
    }
}
