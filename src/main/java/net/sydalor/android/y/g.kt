package net.sydalor.android.y

import net.sydalor.android.g.i

/** Extractor factories. */
interface g {
    /** Creates a new instance of each extractor it knows. */
    fun interface a_2 {
        fun b(): Array<i>
    }
}
