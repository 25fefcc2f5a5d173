/*
 * Reacts to FirebaseApp background-state changes: moving to the foreground registers a heartbeat
 * on the DefaultHeartBeatController taken from app.h, and moving to the background does nothing.
 */
package net.sydalor.android.firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class BackgroundHeartBeatListener implements FirebaseApp.BackgroundStateChangeListener {
    /**
     * app.h must hold a DefaultHeartBeatController, or the cast fails on each move to the
     * foreground.
     */
    public final FirebaseApp app;

    public BackgroundHeartBeatListener(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }

    @Override // com.google.firebase.FirebaseApp.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean background) {
        if (!background) {
            ((DefaultHeartBeatController) this.app.h.get()).registerHeartBeat();
            return;
        }
    }
}
