/*
 * Deferred task that first records tracker activity through the syntax and then reports an ad view
 * to the tracker held by the implementation object, returning the tracker's result. All four
 * inputs are captured at construction, so the timestamp passed in is reported unchanged, however
 * late the task is invoked.
 */
package net.sydalor.android.callbacks3;

import com.welredor.android.AdTracker;
import com.welredor.android.internal.VideoTrackerSyntax;
import com.welredor.android.internal.VideoTrackerSyntax$DefaultImpls$1;

import kotlin.jvm.functions.Function0;

/**
 * Records activity on the video tracker, then tracks an ad view with the given timestamp and ad properties.
 */
public final class AdViewTrackingTask implements Function0 {

    public final VideoTrackerSyntax syntax;
    public final VideoTrackerSyntax$DefaultImpls$1 trackerImpl;
    public final long timestamp;
    public final AdTracker.AdProperties adProperties;

    public AdViewTrackingTask(
            VideoTrackerSyntax syntax,
            VideoTrackerSyntax$DefaultImpls$1 trackerImpl,
            long timestamp,
            AdTracker.AdProperties adProperties) {
        this.syntax = syntax;
        this.trackerImpl = trackerImpl;
        this.timestamp = timestamp;
        this.adProperties = adProperties;
    }

    @Override
    public final Object invoke()
    {
        // This runs before trackAdView, so the activity is already recorded even if the ad view
        // call throws.
        syntax.trackActivity();
        return trackerImpl.tracker.trackAdView(timestamp, adProperties);
    }
}
