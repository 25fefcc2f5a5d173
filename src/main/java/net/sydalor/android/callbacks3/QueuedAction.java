/*
 * Deferred call that routes two stored operands and a timestamp to one of six operations chosen by
 * kind: case 0 queues a video tracker task on the tracker syntax, cases 1 to 4 forward to Braze
 * request framework helpers, and any other kind calls a static Braze method with a string. Each
 * operation expects first and second to be specific types, so kind must match the arguments the
 * constructor was given, or a cast fails when invoke runs.
 */
package net.sydalor.android.callbacks3;

import com.braze.Braze;
import com.welredor.android.internal.FunctionQueueSyntax;
import com.welredor.android.internal.VideoTrackerSyntax;
import com.welredor.android.internal.VideoTrackerSyntax$DefaultImpls$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.tracking.VideoTrackerTask;

public final class QueuedAction implements Function0 {

    // first and second hold the operands of the call selected by kind
    public final int kind;
    public final Object first;
    public final Object second;
    public final long timestamp;

    /**
     * The parameter order differs from the other constructor: here the timestamp comes before the
     * second operand.
     */
    public QueuedAction(com.braze.requests.framework.h target, long timestamp, Object innermostCallback, int kind) {
        this.kind = kind;
        first = target;
        this.timestamp = timestamp;
        second = innermostCallback;
    }

    public QueuedAction(Object target, Object action, long timestamp, int variant) {
        kind = variant;
        first = target;
        second = action;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke()
    {
        Object args;
        switch(kind){

            case 0: {
                // The same syntax object both queues the task and is handed to it as its own queue
                // reference.
                FunctionQueueSyntax queue = (VideoTrackerSyntax) first;
                queue.queueFunction(
                        new VideoTrackerTask(queue, (VideoTrackerSyntax$DefaultImpls$1) second, timestamp, 1));
                // Returns Unit because the queued task's result is not available at this point.
                args = Unit.INSTANCE;
                break;
            }

            case 1:
                args = com.braze.requests.framework.e_2.a(
                        (com.braze.requests.framework.h) first,
                        timestamp,
                        (com.braze.models.response.d_2) second);
                break;

            case 2:
                args = com.braze.requests.framework.e_2.a(
                        (com.braze.requests.framework.g) first,
                        (com.braze.requests.framework.h) second,
                        timestamp);
                break;

            case 3:
                args = com.braze.requests.framework.h.a(
                        (com.braze.requests.framework.h) first,
                        (com.braze.requests.framework.i) second,
                        timestamp);
                break;

            case 4:
                args = com.braze.requests.framework.queue.c_2.a(
                        (com.braze.requests.framework.h) first,
                        timestamp,
                        (com.braze.requests.framework.h) second);
                break;

            default:
                args = Braze.c((Braze) first, (String) second, timestamp);
                break;
        }

        return args;
    }
}
