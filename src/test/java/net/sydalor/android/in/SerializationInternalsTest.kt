/*
 * Checks Gson number adapters through a real Gson instance, and checks kotlinx.serialization's
 * lazily built descriptors and JSON name maps by invoking supplier objects directly. The
 * file-level suppressions and opt-ins let the test reach the library's internal serializers.
 * Holder gives Gson one field per registered adapter. The enum, the sealed interface and the
 * objects are the inputs for the serializers whose descriptors are built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package net.sydalor.android.`in`

import com.google.gson.GsonBuilder
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import net.sydalor.android.identity.LazyMessageSupplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** Gson's number adapters and kotlinx.serialization's lazily built descriptors and name maps, as the libraries call them. */
class SerializationInternalsTest {
    /**
     * Every field is nullable and defaults to null, so a JSON null or a missing field leaves it
     * null.
     */
    class Holder {
        var skipped: Skipped? = null
        var ratio: Double? = null
        var scale: Float? = null
    }

    class Skipped

    @Test
    fun gsonNumberAdaptersReadAndWriteThroughGson() {
        // One adapter class fills three roles, chosen by its integer argument. Each role is
        // registered for the boxed class Gson sees for Holder's nullable fields.
        val gson = GsonBuilder()
            .registerTypeAdapter(Double::class.javaObjectType, NumberTypeAdapter(0))
            .registerTypeAdapter(Float::class.javaObjectType, NumberTypeAdapter(1))
            .registerTypeAdapter(Skipped::class.java, NumberTypeAdapter(2))
            .create()

        val read = gson.fromJson("""{"skipped":{"x":[1,{"y":2}]},"ratio":2.5,"scale":1.23456789}""", Holder::class.java)
        // The whole nested value under "skipped", arrays and objects included, is consumed, and
        // the field stays null.
        assertNull(read.skipped)
        assertEquals(2.5, read.ratio!!, 0.0)
        // 1.23456789 read as a Float rounds to the nearest float, which prints as 1.2345679.
        assertEquals(1.2345679f, read.scale!!, 0f)
        val nulls = gson.fromJson("""{"ratio":null,"scale":null}""", Holder::class.java)
        assertEquals(listOf(null, null), listOf(nulls.ratio, nulls.scale))

        val written = gson.toJson(Holder().apply { skipped = Skipped(); ratio = 0.1; scale = 1.5f })
        // The Skipped value does not appear in the written JSON at all.
        assertEquals("""{"ratio":0.1,"scale":1.5}""", written)
        // A Double given to the Float adapter is narrowed first.
        assertEquals("1.2345679", gson.toJson(1.23456789, Float::class.javaObjectType))
        // Writing NaN throws IllegalArgumentException, as Gson does for non-finite numbers unless
        // special values are enabled.
        assertThrows(IllegalArgumentException::class.java) { gson.toJson(Holder().apply { ratio = Double.NaN }) }
        assertEquals("AnonymousOrNonStaticLocalClassAdapter", NumberTypeAdapter(2).toString())
    }

    enum class Color { RED, GREEN }

    sealed interface Shape

    object Circle : Shape

    object Square : Shape

    object Marker

    @Test
    fun kotlinxSerializationLazyDescriptorsAndJsonNameMaps() {
        val colors = LazyMessageSupplier(12, EnumSerializer("Color", Color.values()), "Color").invoke() as SerialDescriptor
        // The enum descriptor lists element names in declaration order.
        assertEquals(SerialKind.ENUM, colors.kind)
        assertEquals(listOf("RED", "GREEN"), colors.elementNames.toList())

        val marker = LazyMessageSupplier(13, "Marker", ObjectSerializer("Marker", Marker, arrayOf(JsonNames("mark")))).invoke() as SerialDescriptor
        assertEquals(StructureKind.OBJECT, marker.kind)
        // The JsonNames annotation given to the object serializer comes back on its descriptor
        // with its one alternative name.
        assertEquals(listOf(listOf("mark")), marker.annotations.map { (it as JsonNames).names.toList() })

        val shapes = SealedClassSerializer(
            "Shape", Shape::class, arrayOf(Circle::class, Square::class),
            arrayOf(ObjectSerializer("Circle", Circle), ObjectSerializer("Square", Square)),
        )
        val shape = LazyMessageSupplier(5, "Shape", shapes).invoke() as SerialDescriptor
        assertEquals(PolymorphicKind.SEALED, shape.kind)
        // A sealed descriptor has two elements, the discriminator "type" and the "value". The
        // value's descriptor lists the subclasses by serial name.
        assertEquals(listOf("type", "value"), shape.elementNames.toList())
        assertEquals(listOf("Circle", "Square"), shape.getElementDescriptor(1).elementNames.toList())

        val user = buildClassSerialDescriptor("User") {
            element("firstName", String.serializer().descriptor, annotations = listOf(JsonNames("given_name", "forename")))
            element("lastSeenAt", Long.serializer().descriptor)
        }
        val encodedNames = LazyMessageSupplier(20, user, JsonNamingStrategy.SnakeCase).invoke() as Array<*>
        // SnakeCase turns firstName into first_name and lastSeenAt into last_seen_at, kept in
        // element order.
        assertEquals(listOf("first_name", "last_seen_at"), encodedNames.toList())
        val snakeCase = Json { namingStrategy = JsonNamingStrategy.SnakeCase }
        // With a naming strategy, the map holds every JsonNames alternative plus each element's
        // encoded name, each mapped to its element index. All three keys for firstName map to 0.
        assertEquals(
            mapOf("given_name" to 0, "forename" to 0, "first_name" to 0, "last_seen_at" to 1),
            LazyMessageSupplier(19, user, snakeCase).invoke(),
        )
        // With the default Json, which has no naming strategy, only the JsonNames alternatives are
        // entered, and plain element names are left out.
        assertEquals(mapOf("given_name" to 0, "forename" to 0), LazyMessageSupplier(19, user, Json).invoke())
    }
}
