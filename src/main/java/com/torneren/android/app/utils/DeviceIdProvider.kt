package com.torneren.android.app.utils

/**
 * Supplies the identifier under which this device is known to the engagement platform.
 */
interface DeviceIdProvider
