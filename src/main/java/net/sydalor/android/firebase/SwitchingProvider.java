/*
 * Provider whose get() keeps no cached result and works from first and second on every call: kind
 * 0 makes a DataCollectionConfigStorage for a FirebaseApp and Context, kind 1 runs a Component's
 * factory with a ComponentCallback over the runtime, and any other kind makes a LocalStorage. The
 * types that first and second must hold depend on kind.
 */
package net.sydalor.android.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

import net.sydalor.android.components.ComponentCallback;
import net.sydalor.android.storage.LocalStorage;

// kind selects which object get() builds from first and second
public final class SwitchingProvider implements Provider {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchingProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 2 and stores the key in first and the context in second, the reverse of the
     * argument order, which is what the default branch casts back.
     */
    public SwitchingProvider(Context context, String persistenceKey) {
        this.kind = 2;
        this.second = context;
        this.first = persistenceKey;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        Object result;
        switch (this.kind) {
            case 0:
                FirebaseApp firebaseApp = (FirebaseApp) this.first;
                final Context context = (Context) this.second;
                // Looks up the Publisher through app.d each time get() runs.
                result = new DataCollectionConfigStorage(context, firebaseApp.getPersistenceKey(), firebaseApp.d.get(Publisher.class));
                break;
            case 1:
                ComponentRuntime componentRuntime = (ComponentRuntime) this.first;
                final Component<?> component = (Component) this.second;
                result = component.getFactory().create(new ComponentCallback(component, componentRuntime));
                break;
            default:
                Context context2 = (Context) this.second;
                String persistenceKey = (String) this.first;
                result = new LocalStorage(context2, persistenceKey);
                break;
        }
        return result;
    }
}
