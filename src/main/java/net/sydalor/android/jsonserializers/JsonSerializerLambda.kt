package net.sydalor.android.jsonserializers

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/** Supplies the descriptor of a JSON element kind, picked by [id]: 0 a literal, 1 an object, else an array. */
class JsonSerializerLambda(private val id: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (id) {
        0 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        1 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
