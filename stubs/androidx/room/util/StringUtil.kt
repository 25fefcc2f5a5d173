// Stand-in for Room's StringUtil (room-runtime is an AAR, not served here).
package androidx.room.util

object StringUtil {
    /** Appends [count] comma-separated ? placeholders, e.g. "?,?,?" for three. */
    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) {
        for (i in 0 until count) {
            builder.append("?")
            if (i < count - 1) builder.append(",")
        }
    }
}
