package com.torneren.android.app.utils

/**
 * [DeviceIdProvider] backed by the Braze device id.
 */
class BrazeDeviceIdProvider : DeviceIdProvider
