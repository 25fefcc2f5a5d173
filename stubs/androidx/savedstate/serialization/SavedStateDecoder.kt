// Stand-in for androidx.savedstate's serialization decoder (androidx.savedstate is an AAR, not served here).
package androidx.savedstate.serialization

import android.os.Bundle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** How saved state is decoded: the module that resolves contextual and polymorphic serializers. */
class SavedStateConfiguration(val serializersModule: SerializersModule = EmptySerializersModule()) {
    companion object {
        @JvmField
        val DEFAULT = SavedStateConfiguration()
    }
}

/**
 * Decodes a value of [deserializer] from [savedState]: a class's properties are read under their
 * serial names, a list's elements under "0", "1", ..., and a nested class, list or map from the
 * Bundle stored under its key.
 */
fun <T> decodeFromSavedState(
    deserializer: DeserializationStrategy<T>,
    savedState: Bundle,
    configuration: SavedStateConfiguration = SavedStateConfiguration.DEFAULT,
): T = BundleDecoder(savedState, configuration.serializersModule).decodeSerializableValue(deserializer)

@OptIn(ExperimentalSerializationApi::class)
private class BundleDecoder(
    private val bundle: Bundle,
    override val serializersModule: SerializersModule,
) : AbstractDecoder() {
    private var key: String = ""
    private var index = 0
    private var descriptor: SerialDescriptor? = null

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        val kind = descriptor.kind
        while (true) {
            if (kind == StructureKind.LIST || kind == StructureKind.MAP) {
                key = index.toString()
                if (!bundle.containsKey(key)) return CompositeDecoder.DECODE_DONE
                return index++
            }
            if (index >= descriptor.elementsCount) return CompositeDecoder.DECODE_DONE
            val current = index++
            key = descriptor.getElementName(current)
            if (bundle.containsKey(key)) return current
        }
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        // The top-level value reads the Bundle itself; a nested one reads the Bundle under its key.
        if (this.descriptor == null) {
            this.descriptor = descriptor
            return this
        }
        val nested = bundle.getBundle(key) ?: Bundle()
        return BundleDecoder(nested, serializersModule).also { it.descriptor = descriptor }
    }

    override fun decodeNotNullMark(): Boolean = bundle.get(key) != null
    override fun decodeBoolean(): Boolean = bundle.getBoolean(key)
    override fun decodeByte(): Byte = bundle.getByte(key)
    override fun decodeShort(): Short = bundle.getShort(key)
    override fun decodeChar(): Char = bundle.getChar(key)
    override fun decodeInt(): Int = bundle.getInt(key)
    override fun decodeLong(): Long = bundle.getLong(key)
    override fun decodeFloat(): Float = bundle.getFloat(key)
    override fun decodeDouble(): Double = bundle.getDouble(key)
    override fun decodeString(): String = bundle.getString(key) ?: ""
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = enumDescriptor.getElementIndex(decodeString())
}
