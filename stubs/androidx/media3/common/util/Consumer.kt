// Stand-in for media3's Consumer (media3-common is an AAR, not served here).
package androidx.media3.common.util

fun interface Consumer<T> {
    fun accept(t: T)
}
