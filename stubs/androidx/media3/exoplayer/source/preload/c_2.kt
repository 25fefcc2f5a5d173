// Stand-in for media3's PreCacheHelper internal caller (obfuscated name; an AAR, not served here).
package androidx.media3.exoplayer.source.preload

/** Calls the listener of [k] under lock [a] until released ([j]). */
class c_2(@JvmField val k: PreCacheHelper) {
    @JvmField
    val a = Any()

    @JvmField
    var j = false
}
