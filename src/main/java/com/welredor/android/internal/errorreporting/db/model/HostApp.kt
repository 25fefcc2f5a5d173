package com.welredor.android.internal.errorreporting.db.model

import org.json.JSONObject

/** The app that hosts the SDK, as an error report names it. */
data class HostApp(val name: String, val version: String)

/** Room converter between HostApp and the JSON text stored in the hostApp column. */
object HostAppConverter {
    @JvmStatic
    fun toHostApp(value: String?): HostApp? =
        value?.let { JSONObject(it) }?.let { HostApp(it.getString("name"), it.getString("version")) }

    @JvmStatic
    fun fromHostApp(hostApp: HostApp?): String? =
        hostApp?.let { JSONObject().put("name", it.name).put("version", it.version).toString() }
}
