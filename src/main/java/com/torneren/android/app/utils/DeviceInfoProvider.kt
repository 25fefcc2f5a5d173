package com.torneren.android.app.utils

/**
 * Supplies details about the device the app runs on, e.g. for bug report e-mails.
 */
interface DeviceInfoProvider
