/*
 * Callback that publishes a received list into a shared AtomicReference and then wakes every
 * thread waiting on that reference's monitor.
 */
package net.sydalor.android.media.cache;

import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zznl;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolderCallback extends zzgd {

    /**
     * Shared with the waiting side. Its monitor is the lock, so waiters must wait on this same
     * object.
     */
    public final AtomicReference atomicRef;

    public ResultHolderCallback(zznl service, AtomicReference atomicReference) {
        super();
        this.atomicRef = atomicReference;
    }

    @Override
    public final void zze(List list) {
        synchronized (this.atomicRef) {
            // The value is set inside the lock before notifyAll, so a woken waiter that rechecks
            // the reference sees the new list.
            this.atomicRef.set(list);
            this.atomicRef.notifyAll();
        }
    }

}
