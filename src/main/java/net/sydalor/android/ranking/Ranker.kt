package net.sydalor.android.ranking

/** Scores a candidate; candidates are ordered by their scores. */
fun interface Ranker {
    fun rank(port: Any?): Int
}
