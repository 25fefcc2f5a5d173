package com.torneren.android.app.utils

/**
 * Supplies the push token this device is registered with.
 */
interface PushTokenProvider
