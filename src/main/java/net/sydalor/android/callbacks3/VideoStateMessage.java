package net.sydalor.android.callbacks3;

import com.welredor.android.internal.VideoTrackerSyntax$DefaultImpls$1;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.text.Strings;

/**
 * Built only when invoked, reading the id from owner.viewId then. Yields, e.g., "Video paused (id: X)".
 */
public final class VideoStateMessage implements Function0 {

    // kind 0: video stopped, other: video paused
    public final int kind;
    public final VideoTrackerSyntax$DefaultImpls$1 owner;

    public VideoStateMessage(VideoTrackerSyntax$DefaultImpls$1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke()
    {
        Object msg;
        switch (kind) {

            case 0:
                msg = Strings.concat("Video stopped (id: ", owner.viewId.getS(), ")");
                break;

            default:
                msg = Strings.concat("Video paused (id: ", owner.viewId.getS(), ")");
                break;
        }

        return msg;
    }
}
