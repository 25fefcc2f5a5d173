// Stand-in for Firebase's FirebaseApp (Firebase is not served here); fields under the one-letter names its internals read.
package com.google.firebase;

import android.content.Context;
import android.util.Base64;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** One Firebase app: its components, its heartbeat controller and its background listeners. */
public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    /** Guards {@link #l}. */
    public static final Object k = new Object();

    /** The apps by name. */
    public static final Map<String, FirebaseApp> l = new java.util.LinkedHashMap<>();

    public final Context applicationContext;
    public final String name;

    /** The app's components. */
    public final ComponentRuntime d;

    /** Whether the app follows the process's background state. */
    public final AtomicBoolean e = new AtomicBoolean(false);

    /** The app's heartbeat controller. */
    public final Provider<DefaultHeartBeatController> h;

    private final List<BackgroundStateChangeListener> backgroundStateChangeListeners = new CopyOnWriteArrayList<>();

    public FirebaseApp(Context context, String name, ComponentRuntime componentRuntime) {
        this.applicationContext = context;
        this.name = name;
        this.d = componentRuntime;
        final DefaultHeartBeatController heartBeatController = new DefaultHeartBeatController();
        this.h = () -> heartBeatController;
    }

    public void addBackgroundStateChangeListener(BackgroundStateChangeListener listener) {
        backgroundStateChangeListeners.add(listener);
    }

    /** Tells every background listener the new state. */
    public void d(boolean background) {
        for (BackgroundStateChangeListener listener : backgroundStateChangeListeners) {
            listener.onBackgroundStateChanged(background);
        }
    }

    /** Initializes the app's eager components. */
    public void c() {
        d.initializeEagerComponents();
    }

    /** The app's key in persisted settings: its name, Base64 encoded. */
    public String getPersistenceKey() {
        return Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean background);
    }
}
