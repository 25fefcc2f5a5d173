package com.welredor.android.event

import com.welredor.android.event.api.model.GeoIspInformation
import io.reactivex.Single

/** Gives the device's geo and ISP information; [b] holds the request while it is shared, cleared when it ends. */
class GeoInformationProviderImpl {
    @JvmField
    var b: Single<GeoIspInformation>? = null
}
