package com.welredor.android.metrics

/** The state of the SDK's run, as reported in [SdkMetrics]. */
enum class SdkState {
    /** The SDK has finished initialising and runs. */
    Running,
}
