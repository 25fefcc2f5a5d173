/*
 * Deferred step that does not act on the ad directly but queues a further state action on the
 * syntax's function queue, passing along the captured tracker and view id. The kind value only
 * chooses which variant that queued action gets.
 */
package net.sydalor.android.callbacks3;

import com.welredor.android.ViewId;
import com.welredor.android.internal.VideoAdTrackerSyntax;
import com.welredor.android.internal.VideoAdTrackerSyntax$DefaultImpls$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdViewTrackingTaskRunner implements Function0 {

    /**
     * Only 0 is special; every other value, including negatives, yields variant 1.
     */
    public final int kind;
    public final VideoAdTrackerSyntax syntax;
    public final VideoAdTrackerSyntax$DefaultImpls$1 tracker;
    public final ViewId viewId;

    public AdViewTrackingTaskRunner(VideoAdTrackerSyntax syntax, VideoAdTrackerSyntax$DefaultImpls$1 tracker, ViewId viewId, int kind) {
        this.kind = kind;
        this.syntax = syntax;
        this.tracker = tracker;
        this.viewId = viewId;
    }

    @Override
    public final Object invoke()
    {
        // Queues the state action for the video ad; kind 0 selects variant 0, any other variant 1
        switch (kind)
        {
            case 0:
                syntax.queueFunction(new VideoAdStateAction(syntax, tracker, viewId, 0));
                break;

            default:
                syntax.queueFunction(new VideoAdStateAction(syntax, tracker, viewId, 1));
                break;
        }

        // Unit completes the Function0 contract; the queued action's own result is not returned to
        // this caller.
        return Unit.INSTANCE;
    }
}
