/*
 * Routes an IMA ad error to one of three handlers chosen by kind, so one listener class serves
 * both AdEventAction and VastVideoPlayer targets. Kinds 0 and 1 forward the event to static
 * AdEventAction methods; any other kind treats the target as a VastVideoPlayer and handles the
 * error inline.
 */
package net.sydalor.android.dispatch8;

import player.AdEventAction;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.nativo.core.Log;

import net.sydalor.sdk.NtvAdData;
import net.sydalor.sdk.video.VastVideoPlayer;

public final class AdErrorDispatcher implements AdErrorEvent.AdErrorListener {
    public final int kind;
    public final Object target;

    public AdErrorDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        // The cast in each branch must match the target given at construction; a mismatched kind
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                AdEventAction.handleAdError((AdEventAction) target, event);
                return;
            case 1:
                AdEventAction.reportAdError((AdEventAction) target, event);
                return;
            // Logs the error, destroys the player's ads manager if one was loaded, and marks the
            // ad data invalid when the reference still yields it.
            default:
                VastVideoPlayer vastVideoPlayer = (VastVideoPlayer) target;
                StringBuilder sb = new StringBuilder();
                sb.append("Vast Ad Error: ");
                sb.append(event.getError().getMessage());
                Log.error(sb.toString());
                BaseManager baseManager = vastVideoPlayer.adsManager;
                if (baseManager != null) {
                    baseManager.destroy();
                }
                NtvAdData ntvAdData = vastVideoPlayer.adDataReference.get();
                if (ntvAdData != null) {
                    ntvAdData.setInvalid();
                    return;
                }
                return;
        }
    }
}
