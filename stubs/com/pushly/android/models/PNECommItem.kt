// Stand-in for Pushly's PNECommItem (the Pushly SDK is not served here).
package com.pushly.android.models

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

/** An e-commerce item of a Pushly event. */
class PNECommItem {
    object Serializer {
        /** The item's serial fields: id, name, price and quantity. */
        @JvmStatic
        fun a(builder: ClassSerialDescriptorBuilder) {
            builder.element("id", PrimitiveSerialDescriptor("PNECommItem.id", PrimitiveKind.STRING))
            builder.element("name", PrimitiveSerialDescriptor("PNECommItem.name", PrimitiveKind.STRING))
            builder.element("price", PrimitiveSerialDescriptor("PNECommItem.price", PrimitiveKind.DOUBLE))
            builder.element("quantity", PrimitiveSerialDescriptor("PNECommItem.quantity", PrimitiveKind.INT))
        }
    }
}
