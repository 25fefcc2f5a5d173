// Stand-in for Hearst's magnum shared Gson configuration (the real library is not served here).
package com.hearst.magnumapi.network.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.hearst.magnumapi.network.model.content.Content
import com.hearst.magnumapi.network.model.unit.FeedUnit

/** Gson instances shared by the app. */
object AppGson {
    /** Gson that reads [Content] and [FeedUnit] as the subtype their "type" field names. */
    @JvmField
    val CUSTOM: Gson = GsonBuilder()
        .registerTypeAdapter(Content::class.java, ContentDeserializer)
        .registerTypeAdapter(FeedUnit::class.java, FeedUnitDeserializer)
        .create()
}
