package net.sydalor.android.clicks

/** What a retry control runs: the failed work again. */
fun interface RetryHandler {
    fun retry()
}
