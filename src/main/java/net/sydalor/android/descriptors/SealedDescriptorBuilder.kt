package net.sydalor.android.descriptors

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Builds the descriptor of a sealed class's serializer ([kind] 0): a String "type" element and a
 * contextual "value" element named "kotlinx.serialization.Sealed<Base>".
 */
class SealedDescriptorBuilder(
    val serializer: SealedClassSerializer<*>,
    val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor(
                "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                SerialKind.CONTEXTUAL
            )
        )
    }
}
