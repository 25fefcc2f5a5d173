package net.sydalor.android.files

import java.io.IOException
import java.nio.file.attribute.FileAttribute

/** Supplies the attribute that new temporary files or directories are created with. */
fun interface FileAttributeSupplier {
    @Throws(IOException::class)
    fun get(): FileAttribute<*>
}
