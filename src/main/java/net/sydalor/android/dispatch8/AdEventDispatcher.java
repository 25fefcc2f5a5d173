/*
 * Forwards IMA ad events by kind: kind 0 passes the event and target to the static
 * AdEventAction.handleAdEvent, and any other kind calls handleAdEvent on the target as a
 * VastVideoPlayer.
 */
package net.sydalor.android.dispatch8;

import player.AdEventAction;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import net.sydalor.sdk.video.VastVideoPlayer;

public final class AdEventDispatcher implements AdEvent.AdEventListener {
    public final int kind;
    public final Object target;

    public AdEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdEvent(AdEvent event) {
        switch (kind) {
            case 0:
                AdEventAction.handleAdEvent((AdEventAction) target, event);
                return;
            default:
                ((VastVideoPlayer) target).handleAdEvent(event);
                return;
        }
    }
}
