package com.welredor.android.metrics

/** The SDK's run state, reported in [SdkMetrics.state]: running, or stopped by an [error]. */
sealed class SdkState {
    object Running : SdkState()

    data class Stopped(val error: Throwable) : SdkState()
}
