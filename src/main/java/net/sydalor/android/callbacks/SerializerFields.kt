@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.sydalor.android.callbacks

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer

/*
 * The serializers' fields that MultiCaseLambda reads under their short names. The served
 * kotlinx-serialization keeps them private, so they are read from the serializer itself.
 */

internal fun Any.privateField(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The serializer used when the module has none for the class (fallbackSerializer). */
internal val ContextualSerializer<*>.b: KSerializer<*>?
    get() = privateField("fallbackSerializer") as KSerializer<*>?

/** The annotations of the base class. */
internal val PolymorphicSerializer<*>.b: List<Annotation>
    get() = privateField("_annotations") as List<Annotation>

/** The annotations of the object. */
internal val ObjectSerializer<*>.b: List<Annotation>
    get() = privateField("_annotations") as List<Annotation>

/** The serializers of the first, second and third element. */
internal val TripleSerializer<*, *, *>.a: KSerializer<*>
    get() = privateField("aSerializer") as KSerializer<*>

internal val TripleSerializer<*, *, *>.b: KSerializer<*>
    get() = privateField("bSerializer") as KSerializer<*>

internal val TripleSerializer<*, *, *>.c: KSerializer<*>
    get() = privateField("cSerializer") as KSerializer<*>
