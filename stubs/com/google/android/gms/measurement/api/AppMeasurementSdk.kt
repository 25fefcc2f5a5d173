// Stand-in for Play services' AppMeasurementSdk (play-services-measurement-api is not served here).
package com.google.android.gms.measurement.api

import android.os.Bundle

/** The measurement SDK's API; its event listeners hear every logged event. */
class AppMeasurementSdk {
    fun interface OnEventListener {
        fun onEvent(origin: String?, name: String, params: Bundle?, timestampInMillis: Long)
    }
}
