package net.sydalor.android.token

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * Identifies an app by its package name and signing certificate fingerprints, kept serialized in
 * [contents]; [packageName] and [fingerprints] are read from it by [ensureParsed].
 */
class PackageToken private constructor(private val contents: ByteArray) {
    @JvmField
    var packageName: String? = null

    @JvmField
    var fingerprints: ArrayList<ByteArray>? = null

    /** Reads [packageName] and [fingerprints] from the serialized token, once. */
    fun ensureParsed() {
        if (packageName != null) return
        DataInputStream(ByteArrayInputStream(contents)).use { input ->
            val name = input.readUTF()
            val count = input.readInt()
            fingerprints = ArrayList<ByteArray>(count).apply {
                repeat(count) { add(ByteArray(input.readInt()).also { input.readFully(it) }) }
            }
            packageName = name
        }
    }

    override fun equals(other: Any?): Boolean = other is PackageToken && contents.contentEquals(other.contents)

    override fun hashCode(): Int = contents.contentHashCode()

    companion object {
        /** The token of [packageName] signed with [fingerprints], in a fixed (sorted) order. */
        @JvmStatic
        fun create(packageName: String, fingerprints: List<ByteArray>): PackageToken {
            val sorted = fingerprints.sortedWith { a, b -> java.util.Arrays.compare(a, b) }
            val bytes = ByteArrayOutputStream()
            DataOutputStream(bytes).use { output ->
                output.writeUTF(packageName)
                output.writeInt(sorted.size)
                sorted.forEach { output.writeInt(it.size); output.write(it) }
            }
            return PackageToken(bytes.toByteArray())
        }
    }
}
