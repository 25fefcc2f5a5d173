package com.welredor.android.config;

import com.welredor.android.config.api.model.SdkConfiguration;
import io.reactivex.Observable;

/**
 * Gives the SDK configuration: the current one, then each one fetched later. Java, since callers
 * read it both as {@code getConfiguration()} and as the property {@code configuration}.
 */
public interface ConfigProvider {
    Observable<SdkConfiguration> getConfiguration();
}
