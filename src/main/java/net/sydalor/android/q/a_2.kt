package net.sydalor.android.q

import net.sydalor.android.g.i

/** Extractor of one container format of the bundled media player. */
class a_2 : i {
    companion object {
        /** A new extractor of this format, as the extractor factory hands it out. */
        @JvmStatic
        fun a(): Array<i> = arrayOf(a_2())
    }
}
