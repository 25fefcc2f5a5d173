package com.welredor.android.common.room.converters

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * Room converter for a Map<String, Any> column stored as a JSON object. Strings, booleans, whole
 * numbers (Long), other numbers (Double), lists and nested maps come back as such; JSON nulls are
 * left out, since the map holds no null values.
 */
object MapStringToAnyConverter {
    @JvmStatic
    fun fromFlattenedMap(value: String?): Map<String, Any>? =
        value?.let { toMap(Json.parseToJsonElement(it).jsonObject) }

    private fun toMap(obj: JsonObject): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        for ((key, element) in obj) {
            toValue(element)?.let { map[key] = it }
        }
        return map
    }

    private fun toValue(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> toMap(element)
        is JsonArray -> element.mapNotNull { toValue(it) }
        is JsonPrimitive -> when {
            element.isString -> element.content
            else -> element.booleanOrNull ?: element.longOrNull ?: element.content.toDouble()
        }
    }
}
