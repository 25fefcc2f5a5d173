package net.sydalor.android.descriptors

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import net.sydalor.android.callbacks.privateField

/**
 * Builds the descriptor of a sealed class's serializer ([kind] 0): a String "type" element and a
 * contextual "value" element named "kotlinx.serialization.Sealed<Base>", whose elements are the
 * subclasses' descriptors, each under its serial name. The served kotlinx-serialization keeps the
 * subclass serializers private, so they are read from the serializer itself.
 */
class SealedDescriptorBuilder(
    val serializer: SealedClassSerializer<*>,
    val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        val subclasses = serializer.privateField("serialName2Serializer") as Map<*, *>
        builder.element(
            "value",
            buildSerialDescriptor(
                "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                SerialKind.CONTEXTUAL
            ) {
                subclasses.forEach { (name, subclass) ->
                    element(name as String, (subclass as KSerializer<*>).descriptor)
                }
            }
        )
    }
}
