package net.sydalor.android.event

import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation

/** The basic enrichment source: the device's geo and ISP information. */
typealias BasicPropertiesSource = GeoIspInformation

/** The alchemy enrichment source: the Watson analysis of the content. */
typealias AlchemyPropertiesSource = WatsonInformation
