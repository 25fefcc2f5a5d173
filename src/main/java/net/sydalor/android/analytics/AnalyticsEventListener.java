package net.sydalor.android.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zze;

/** Forwards subscribed {@link AppMeasurementSdk} events to the connector's listener as a message bundle. */
public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {

    /**
     * Supplies both the set of subscribed event names (a) and the listener (b) that receives
     * forwarded messages.
     */
    public final zze mConnector;
    public AnalyticsEventListener(zze connector) {
        mConnector = connector;
    }

    /**
     * Events whose name is not in the connector's set are dropped without notifying anyone. A
     * forwarded event becomes a bundle with the single key "events", sent with code 2.
     */
    @Override
    public final void onEvent(String origin, String eventName, Bundle bundle, long timestampMillis) {
        if (mConnector.a.contains(eventName)) {
            Bundle message = new Bundle();
            ImmutableSet knownEvents = zzc.a;
            // Falls back to the raw event name when it has no mapped name
            String mappedName = zzjm.zza(eventName);
            message.putString("events", mappedName != null ? mappedName : eventName);
            mConnector.b.onMessageTriggered(2, message);
        }
    }
}
