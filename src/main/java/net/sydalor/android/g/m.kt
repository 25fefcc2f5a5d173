package net.sydalor.android.g

/** Decides whether an ID3 frame, named by its four id bytes, is to be decoded at [majorVersion]. */
fun interface m {
    fun a(id0: Int, id1: Int, id2: Int, id3: Int, majorVersion: Int): Boolean
}
