/*
 * On each broadcast, calls c() on every FirebaseApp in FirebaseApp.l while holding the
 * FirebaseApp.k lock, then unregisters itself, so one registration handles one broadcast.
 */
package net.sydalor.android.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class AppInitReceiver extends BroadcastReceiver {
    public static final AtomicReference receiverRef = new AtomicReference<>();
    public final Context context;

    public AppInitReceiver(Context context) {
        this.context = context;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        synchronized (FirebaseApp.k) {
            for (FirebaseApp app : (Collection<FirebaseApp>) FirebaseApp.l.values()) {
                app.c();
            }
        }

        // Unregisters through the context given to the constructor, not the one passed to
        // onReceive.
        this.context.unregisterReceiver(this);
    }

}
