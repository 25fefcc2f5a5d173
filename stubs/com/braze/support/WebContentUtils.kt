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
    }
}
