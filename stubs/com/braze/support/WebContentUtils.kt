// Stand-in for Braze's WebContentUtils (the real SDK is not served here).
package com.braze.support

/** Log messages of unpacking web assets. */
class WebContentUtils {
    companion object {
        @JvmStatic
        fun a(source: String?, target: String?): String = "Copying web asset $source to $target"

        @JvmStatic
        fun c(entry: String?, folder: String?): String = "Skipping web asset $entry: it lies outside $folder"

        @JvmStatic
        fun e(archive: String?, folder: String?): String = "Could not unpack web asset archive $archive into $folder"

        @JvmStatic
        fun b(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Could not read web asset ${ref.element}"

        @JvmStatic
        fun i(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Unpacked web asset ${ref.element}"

        @JvmStatic
        fun g(path: String?): String = "Web asset folder $path could not be made"

        @JvmStatic
        fun h(path: String?): String = "Web asset archive $path downloaded"

        @JvmStatic
        fun l(path: String?): String = "Web asset archive $path unpacked"

        @JvmStatic
        fun d(): String = "Web asset archive URL is blank"

        @JvmStatic
        fun f(): String = "Web asset archive could not be downloaded"

        @JvmStatic
        fun k(): String = "Web asset archive could not be unpacked"

        @JvmStatic
        fun j(folder: java.io.File, entry: String?): String = "Unpacking web asset $entry into ${folder.path}"
    }
}
