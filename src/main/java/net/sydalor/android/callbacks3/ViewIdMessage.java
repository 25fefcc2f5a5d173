/*
 * Builds a video ad log line on demand from the stored view id, worded as a pause or a completion
 * according to kind. The id is read only when invoke runs, giving for example "Video ad paused
 * (id: X)" with X taken from getS() at that moment.
 */
package net.sydalor.android.callbacks3;

import com.welredor.android.ViewId;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.text.Strings;

public final class ViewIdMessage implements Function0 {

    // kind 0: video ad paused, other: video ad completion
    public final int kind;
    public final ViewId viewId;

    public ViewIdMessage(ViewId viewId, int kind) {
        this.kind = kind;
        this.viewId = viewId;
    }

    @Override
    public final Object invoke()
    {
        Object msg;
        switch (kind) {

            case 0:
                msg = Strings.concat("Video ad paused (id: ", viewId.getS(), ")");
                break;

            default:
                msg = Strings.concat("Video ad completion (id: ", viewId.getS(), ")");
                break;
        }
        return msg;
    }
}
