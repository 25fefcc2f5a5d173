package net.sydalor.android.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

/**
 * The helpers of the JSON alternative-names map. The served kotlinx-serialization keeps its own
 * (namingStrategy, putOrThrow) internal and private.
 */
@OptIn(ExperimentalSerializationApi::class)
object JsonNamesMapKt {
    /** The Json's naming strategy, which applies to classes only. */
    fun namingStrategy(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null

    /** Maps [name] to element [index]; a name already given to another element throws. */
    fun a(names: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val existing = names[name]
        if (existing != null) {
            throw SerializationException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of " +
                    "the names for property ${descriptor.getElementName(existing)} in $descriptor"
            )
        }
        names[name] = index
    }
}
