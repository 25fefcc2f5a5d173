package net.sydalor.android.core;

import net.sydalor.android.display.DisplayUpdate;
import net.sydalor.android.interaction.InteractionUpdate;
import net.sydalor.android.tracking.TrackingUpdate;

/** Controls a view and tells its listeners of its state; its {@link Relay} hands them the updates. */
public final class Controller {
    /** The controller's state now. */
    public volatile StateUpdate currentState;

    public Controller(StateUpdate initialState) {
        this.currentState = initialState;
    }

    /** Tells {@code listener} of the state {@code update}. */
    public static void notifyListener(StateUpdate update, Events.Listener listener) {
        listener.onStateChanged(update);
    }

    /** Relays the updates of the controller {@code this$0} to its listeners. */
    public static final class Relay {
        public final Controller this$0;

        public Relay(Controller controller) {
            this.this$0 = controller;
        }

        public static void notifyListener(ModelUpdate update, Events.Listener listener) {
            listener.onUpdate(update);
        }

        public static void notifyListener(DisplayUpdate update, Events.Listener listener) {
            listener.onUpdate(update);
        }

        public static void notifyListener(TrackingUpdate update, Events.Listener listener) {
            listener.onUpdate(update);
        }

        public static void notifyListener(InteractionUpdate update, Events.Listener listener) {
            listener.onUpdate(update);
        }
    }
}
