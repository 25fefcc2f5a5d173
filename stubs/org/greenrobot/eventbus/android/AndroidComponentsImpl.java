// Stand-in for the EventBus Android library's components: logging through android.util.Log and main-thread delivery.
package org.greenrobot.eventbus.android;

import android.os.Looper;
import android.util.Log;
import java.util.logging.Level;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainLooperPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

/** Found by EventBus by name when it runs on Android. */
public class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new Logger() {
            @Override
            public void log(Level level, String msg) {
                Log.println(priority(level), "EventBus", msg);
            }

            @Override
            public void log(Level level, String msg, Throwable th) {
                Log.println(priority(level), "EventBus", msg + "\n" + Log.getStackTraceString(th));
            }
        }, new MainThreadSupport() {
            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper() == Looper.myLooper();
            }

            @Override
            public Poster createPoster(EventBus eventBus) {
                return new MainLooperPoster(eventBus);
            }
        });
    }

    /**
     * Level.OFF gives ERROR here and is still logged, while EventBus's Android logger drops it;
     * levels below INFO all give DEBUG, where that logger uses VERBOSE below FINE.
     */
    private static int priority(Level level) {
        if (level.intValue() >= Level.SEVERE.intValue()) return Log.ERROR;
        if (level.intValue() >= Level.WARNING.intValue()) return Log.WARN;
        if (level.intValue() >= Level.INFO.intValue()) return Log.INFO;
        return Log.DEBUG;
    }
}
