package net.sydalor.android.descriptors

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/** Supplies the descriptor of a JSON element kind, picked by [id]: 28 a primitive, else null. */
class DescriptorLambda(private val id: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (id) {
        28 -> JsonPrimitive.serializer().descriptor
        else -> JsonNull.serializer().descriptor
    }
}

/** A descriptor that asks [deferred] for the real one on first use, so descriptors can refer to each other. */
@OptIn(SealedSerializationApi::class)
fun defer(deferred: () -> SerialDescriptor): SerialDescriptor = object : SerialDescriptor {
    private val original by lazy(deferred)
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
