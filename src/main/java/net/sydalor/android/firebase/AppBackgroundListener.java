package net.sydalor.android.firebase;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class AppBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference listenerRef = new AtomicReference<>();

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean background) {
        // Holds FirebaseApp.k and loops over a copy of FirebaseApp.l, so changes to that map
        // during d(background) do not disturb the loop.
        synchronized (FirebaseApp.k) {
            for (FirebaseApp firebaseApp : new ArrayList<>(FirebaseApp.l.values())) {
                // Apps whose e flag is false are skipped.
                if (firebaseApp.e.get()) {
                    firebaseApp.d(background);
                }
            }
        }
    }
}
