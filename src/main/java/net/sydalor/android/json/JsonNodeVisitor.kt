package net.sydalor.android.json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** Collects the elements of one JSON object as they are encoded, each under its tag. */
class JsonNodeVisitor(var currentTag: String = "") {
    private val content = LinkedHashMap<String, JsonElement>()

    fun putElement(key: String, element: JsonElement) {
        content[key] = element
    }

    /** The object built so far. */
    fun current(): JsonObject = JsonObject(content)
}
