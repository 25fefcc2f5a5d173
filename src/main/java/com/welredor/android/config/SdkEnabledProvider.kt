package com.welredor.android.config

import com.welredor.android.config.api.model.SdkConfiguration

/** Whether the SDK runs under a configuration: when the configuration enables it and the user has not opted out ([optedOut]). */
class SdkEnabledProvider(private val optedOut: () -> Boolean) {
    fun isSdkEnabled(configuration: SdkConfiguration): Boolean = configuration.enabled && !optedOut()
}
