// Stand-in for media3's asynchronous MediaCodec callback (obfuscated name; media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.mediacodec

/** Counts the pending flushes ([l]) under lock [a]; once none is pending the codec starts again. [m] marks it shut down, [n] a flush error. */
class b_2 {
    @JvmField
    val a = Any()

    @JvmField
    var m = false

    @JvmField
    var l = 0L

    @JvmField
    var n: IllegalStateException? = null

    var restarts = 0
        private set

    /** Starts the codec again after its flushes. */
    fun a() {
        restarts++
    }
}
