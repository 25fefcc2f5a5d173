/*
 * Receives the IMA ads-manager-loaded callback and, by kind, either hands it to AdEventAction
 * (kind 0) or wires the new manager into a VastVideoPlayer (any other kind).
 */
package net.sydalor.android.dispatch8;

import player.AdEventAction;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import net.sydalor.sdk.video.VastVideoPlayer;

public final class AdsLoadedDispatcher implements AdsLoader.AdsLoadedListener {
    public final int kind;
    public final Object target;

    public AdsLoadedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        switch (kind) {
            case 0:
                AdEventAction.handleAdsManagerLoaded((AdEventAction) target, event);
                return;
            default:
                VastVideoPlayer vastVideoPlayer = (VastVideoPlayer) target;
                // The manager is stored on the player first because the error dispatcher's VAST
                // branch reads adsManager to destroy it; both listeners are attached before init
                // is called so callbacks from init onward reach the player.
                AdsManager adsManager = event.getAdsManager();
                vastVideoPlayer.adsManager = adsManager;
                adsManager.addAdErrorListener(vastVideoPlayer.adErrorListener);
                vastVideoPlayer.adsManager.addAdEventListener(vastVideoPlayer.adEventListener);
                // Init uses new default rendering settings from the shared ImaSdkFactory instance.
                AdsRenderingSettings renderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
                vastVideoPlayer.adsManager.init(renderingSettings);
                return;
        }
    }
}
