// Stand-in for Hearst's magnum widget data model (the real library is not served here).
package com.hearst.magnumapi.network.model.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/** The weather data that the home screen widget shows: the served widget JSON, kept whole, so it is written as it was read. */
@JsonAdapter(WidgetData.Json::class)
class WidgetData(val json: JsonElement) {
    class Json : JsonSerializer<WidgetData>, JsonDeserializer<WidgetData> {
        override fun serialize(src: WidgetData, type: Type, context: JsonSerializationContext): JsonElement = src.json

        override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext) = WidgetData(json)
    }
}
