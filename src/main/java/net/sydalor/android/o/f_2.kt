package net.sydalor.android.o

import net.sydalor.android.g.i

/** Extractor of one container format of the bundled media player. */
class f_2 : i {
    companion object {
        /** A new extractor of this format, as the extractor factory hands it out. */
        @JvmStatic
        fun d(): Array<i> = arrayOf(f_2())
    }
}
