/*
 * Converts ContextualState to and from a JSON object with the keys cohorts, activations,
 * contextual_data and requires_segmentation. Each value is handled by a child adapter obtained
 * from moshi at construction, and fromJson skips any unknown key. fromJson tracks in a bitmask
 * whether requires_segmentation appeared. If it did, the primary constructor is called directly.
 * If not, the Kotlin defaults constructor is found by reflection once, cached, and invoked so the
 * class supplies its own default. toJson writes the four keys in a fixed order.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContextualStateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContextualState>() {
    /**
     * selectName returns the position of the matched key in this list, so the branches 0 to 3 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cohorts", "activations", "contextual_data", "requires_segmentation")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "cohorts"
    )

    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter<Map<String, List<String>>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)
            ),
            emptySet(), "activations"
        )

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter<Map<String, Any?>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(), "contextualData"
        )

    /**
     * The value can still come back null for a JSON null; fromJson rejects that with
     * unexpectedNull because the field is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "requiresSegmentation"
    )

    /**
     * Volatile makes a constructor looked up on one thread visible to others; if two threads race,
     * the lookup is just repeated.
     */
    @Volatile
    private var constructorRef: Constructor<ContextualState>? = null

    override fun toString(): String = buildString(capacity = 37) {
        append("GeneratedJsonAdapter").append('(').append("ContextualState").append(')')
    }

    override fun fromJson(reader: JsonReader): ContextualState {
        reader.beginObject()

        // Each set bit asks the defaults constructor to use the default for that parameter; only
        // bit 3, requiresSegmentation, is ever cleared.
        var mask0 = -1
        var cohorts: List<String>? = null
        var activations: Map<String, List<String>>? = null
        var contextualData: Map<String, Any?>? = null
        // This false is only a placeholder: when the key is absent, bit 3 stays set and the class
        // default replaces it.
        var requiresSegmentation: Boolean? = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // cohorts
                    cohorts = nullableListOfStringAdapter.fromJson(reader)
                }
                1 -> {
                    // activations
                    activations = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                }
                2 -> {
                    // contextual_data
                    contextualData = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                }
                3 -> {
                    // requires_segmentation
                    requiresSegmentation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiresSegmentation", "requires_segmentation", reader)
                    // Clears bit 3 to mark requiresSegmentation as supplied, so the class default
                    // is not used.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // With the key present, mask0 is -1 with bit 3 cleared, which is -9 and matches this test;
        // with the key absent it stays -1 and the reflective path runs.
        if (mask0 == 0xfffffff7.toInt()) {
            return ContextualState(
                cohorts,
                activations,
                contextualData,
                requiresSegmentation as Boolean
            )
        } else {
            // The synthetic constructor takes the four fields plus the int mask and a
            // DefaultConstructorMarker.
            val localConstructor = constructorRef ?: ContextualState::class.java.getDeclaredConstructor(
                List::class.java,
                Map::class.java,
                Map::class.java,
                Boolean::class.javaPrimitiveType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The marker argument must be null; the mask passed here tells the constructor which
            // parameters get defaults.
            return localConstructor.newInstance(
                cohorts,
                activations,
                contextualData,
                requiresSegmentation,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContextualState?) {
        // A null value fails here, so nullable values need a nullSafe() wrapper around this
        // adapter.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cohorts")
        nullableListOfStringAdapter.toJson(writer, value_.cohorts)
        writer.name("activations")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.activations)
        writer.name("contextual_data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.contextualData)
        writer.name("requires_segmentation")
        booleanAdapter.toJson(writer, value_.requiresSegmentation)
        writer.endObject()
    }
}
