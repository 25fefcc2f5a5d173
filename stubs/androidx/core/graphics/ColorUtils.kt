// Stand-in for androidx.core's ColorUtils (androidx.core is an AAR, not served here).
package androidx.core.graphics

object ColorUtils {
    /** [color] with its alpha byte replaced by [alpha] (0..255). */
    @JvmStatic
    fun setAlphaComponent(color: Int, alpha: Int): Int {
        require(alpha in 0..255) { "alpha must be between 0 and 255." }
        return (color and 0x00ffffff) or (alpha shl 24)
    }
}
