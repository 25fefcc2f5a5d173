// Stand-in for the EventBus Android library's main-thread poster (that library is an AAR, not usable here).
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

/** Delivers each event to its subscriber on the main looper. */
public final class MainLooperPoster implements Poster {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EventBus eventBus;

    public MainLooperPoster(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        handler.post(() -> eventBus.invokeSubscriber(subscription, event));
    }
}
