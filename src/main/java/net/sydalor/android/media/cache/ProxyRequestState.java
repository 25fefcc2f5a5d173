/*
 * Service-bound component whose zzbb check returns false; all other behaviour is inherited from
 * ServiceComponent.
 */
package net.sydalor.android.media.cache;

import com.google.android.gms.measurement.internal.zzpg;

public final class ProxyRequestState extends ServiceComponent {

    public ProxyRequestState(zzpg service) {
        super(service);
    }

    @Override
    public final boolean zzbb() {
        return false;
    }

}
