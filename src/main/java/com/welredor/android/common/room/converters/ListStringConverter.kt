package com.welredor.android.common.room.converters

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/** Room converter for a List<String> column stored as a JSON array; a null column is an empty list. */
object ListStringConverter {
    @JvmStatic
    fun toList(value: String?): List<String> =
        value?.let { Json.parseToJsonElement(it).jsonArray.map { element -> element.jsonPrimitive.content } } ?: emptyList()
}
