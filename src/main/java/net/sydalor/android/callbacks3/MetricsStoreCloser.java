/*
 * Lets the SDK's disposables collection be emptied through the Closeable interface, so it can sit
 * in a try-with-resources block or a list of closeables.
 */
package net.sydalor.android.callbacks3;

import com.welredor.android.internal.Sdk;

import java.io.Closeable;

/** Clears the SDK's collection on close. */
public final class MetricsStoreCloser implements Closeable {

    public final Sdk sdk;
    public MetricsStoreCloser(Sdk sdk) { this.sdk = sdk; }

    @Override
    public final void close()
    {
        sdk.disposables.clear();
    }
}
