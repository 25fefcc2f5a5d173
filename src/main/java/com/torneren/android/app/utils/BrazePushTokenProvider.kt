package com.torneren.android.app.utils

/**
 * [PushTokenProvider] backed by the push token registered with Braze.
 */
class BrazePushTokenProvider : PushTokenProvider
