package com.pubmatic.sdk.crashanalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.util.AsyncExecutor;

/**
 * Reads the fields of EventBus's AsyncExecutor that DispatchRunnable runs its task with: the served
 * jar keeps them private, so they are read by reflection.
 */
final class AsyncExecutorFields {
    private AsyncExecutorFields() {
    }

    static EventBus eventBus(AsyncExecutor executor) {
        return (EventBus) read(executor, "eventBus");
    }

    static Constructor<?> failureEventConstructor(AsyncExecutor executor) {
        return (Constructor<?>) read(executor, "failureEventConstructor");
    }

    static Object scope(AsyncExecutor executor) {
        return read(executor, "scope");
    }

    private static Object read(AsyncExecutor executor, String name) {
        try {
            Field field = AsyncExecutor.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(executor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AsyncExecutor has no field " + name, e);
        }
    }
}
