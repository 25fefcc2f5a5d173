package com.welredor.android.engine

/** The id of the device the SDK runs on, generated once and kept across runs. */
data class DeviceId(val value: String)
