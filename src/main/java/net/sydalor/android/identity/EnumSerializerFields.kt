@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.sydalor.android.identity

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import net.sydalor.android.callbacks.privateField

/*
 * The enum serializer's fields that LazyMessageSupplier reads under their short names. The served
 * kotlinx-serialization keeps them private, so they are read from the serializer itself.
 */

/** The enum's entries, in declaration order. */
internal val EnumSerializer<*>.a: Array<out Enum<*>>
    get() = privateField("values") as Array<out Enum<*>>

/** The descriptor the serializer was made with, null when it builds its own. */
internal val EnumSerializer<*>.b: SerialDescriptor?
    get() = privateField("overriddenDescriptor") as SerialDescriptor?
