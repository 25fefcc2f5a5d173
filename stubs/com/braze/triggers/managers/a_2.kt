// Stand-in for an obfuscated Braze SDK internal trigger asset manager (the real SDK is not served here).
package com.braze.triggers.managers

import java.io.File

class a_2 {
    companion object {
        /** Log message listing the local asset files by name. */
        @JvmStatic
        fun a(files: Array<File>): String = "Local asset files: " + files.joinToString(", ") { a(it) }

        /** The name a local asset file is listed under. */
        @JvmStatic
        fun a(file: File): String = file.name

        /** Log message naming where a remote asset is kept locally. */
        @JvmStatic
        fun a(remoteUrl: String?, localPath: String?): String = "Asset $remoteUrl is kept at $localPath"

        /** Log message naming where the asset held in [ref] is kept locally. */
        @JvmStatic
        fun a(ref: kotlin.jvm.internal.Ref.ObjectRef<*>, localPath: String?): String = "Asset ${ref.element} is kept at $localPath"

        /** Log message of the local assets being read. */
        @JvmStatic
        fun a(): String = "Reading local trigger assets"

        /** Log message of the local assets being deleted. */
        @JvmStatic
        fun b(): String = "Deleting unused local trigger assets"
    }
}
