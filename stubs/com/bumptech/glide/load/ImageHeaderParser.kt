// Stand-in for Glide's ImageHeaderParser (Glide is an AAR, not served here).
package com.bumptech.glide.load

interface ImageHeaderParser {
    enum class ImageType
}
