package com.torneren.android.app.utils

/**
 * [DeviceInfoProvider] that reads its details from the Android platform.
 */
class AndroidDeviceInfoProvider : DeviceInfoProvider
