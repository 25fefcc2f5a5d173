/*
 * Closeable that first records a metrics update built from a contextual key factory with the value
 * 21 and then disposes the stored subscription, so the update is made before the subscription
 * ends.
 */
package net.sydalor.android.callbacks3;

import com.welredor.android.internal.Sdk;

import io.reactivex.disposables.Disposable;

import java.io.Closeable;

import net.sydalor.android.metrics.ContextualKeyFactory;

/** Updates the SDK metrics and disposes the subscription on close. */
public final class SdkCloser implements Closeable {

    public final Sdk sdk;
    public final Disposable disposable;
    public SdkCloser(Sdk sdk, Disposable disposable) {
        this.sdk = sdk;
        this.disposable = disposable;
    }

    @Override
    public final void close()
    {
        sdk.getMetricUpdater().updateMetrics(new ContextualKeyFactory(21));
        disposable.dispose();
    }
}
