package net.sydalor.android.n

import net.sydalor.android.g.i

/** The MP3 extractor of the bundled media player. */
class d_2 : i {
    companion object {
        /** A new MP3 extractor, as the extractor factory hands it out. */
        @JvmStatic
        fun a(): Array<i> = arrayOf(d_2())

        /**
         * The ID3 frames the MP3 extractor reads: the comment frame "COMM" (gapless playback data)
         * and the MPEG location lookup table "MLLT" (seeking), "COM" and "MLL" in ID3v2.2.
         */
        @JvmStatic
        fun a(id0: Int, id1: Int, id2: Int, id3: Int, majorVersion: Int): Boolean =
            (id0 == 'C'.code && id1 == 'O'.code && id2 == 'M'.code && (id3 == 'M'.code || majorVersion == 2)) ||
                (id0 == 'M'.code && id1 == 'L'.code && id2 == 'L'.code && (id3 == 'T'.code || majorVersion == 2))
    }
}
