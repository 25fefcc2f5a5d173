/*
 * Names the three places AppConfigRepo loads a config from.
 */
package com.torneren.android.app.application.appconfig

sealed class ConfigSource {
    object Api : ConfigSource()
    object BakedInFile : ConfigSource()
    object DeviceStorage : ConfigSource()
}
