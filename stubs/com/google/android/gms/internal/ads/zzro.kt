// Stand-in for an obfuscated Google Mobile Ads internal, its copy of media3's DefaultAudioSink (play-services-ads is not served here); a plain sink.
package com.google.android.gms.internal.ads

class zzro {
    companion object {
        /** Guards [f0]. */
        @JvmField
        val d0 = Any()

        /** Number of audio track releases still running. */
        @JvmField
        var f0 = 0
    }
}
