// Stand-in for Fresco's ImageFormat and DefaultImageFormats (Fresco is an AAR, not served here).
package com.facebook.imageformat

/** A format of encoded images, by [name] and usual [fileExtension]. */
class ImageFormat(val name: String, val fileExtension: String?) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val UNKNOWN = ImageFormat("UNKNOWN", null)
    }
}

object DefaultImageFormats {
    @JvmField
    val JPEG = ImageFormat("JPEG", "jpeg")
}
