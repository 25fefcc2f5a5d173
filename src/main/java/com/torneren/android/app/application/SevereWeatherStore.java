package com.torneren.android.app.application;

/**
 * Keeps which severe weather alerts the user has turned on. Java, because callers read these
 * flags both as isX() calls and as isX properties.
 */
public interface SevereWeatherStore {
    boolean isFollowMeEnabled();

    void setFollowMeEnabled(boolean enabled);

    boolean isStormApproachingEnabled();

    void setStormApproachingEnabled(boolean enabled);

    boolean isLightningNearbyEnabled();

    void setLightningNearbyEnabled(boolean enabled);
}
