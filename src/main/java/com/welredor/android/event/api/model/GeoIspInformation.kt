package com.welredor.android.event.api.model

/** What the enrichment API knows of the device's connection: its ISP, its location and its IP address hash. */
data class GeoIspInformation(
    val ispInfo: Map<String, Any?>?,
    val geoInfo: Map<String, Any?>?,
    val ip_hash: String?,
)
