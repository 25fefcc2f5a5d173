package com.pubmatic.sdk.common

import androidx.media3.exoplayer.source.ads.AdsMediaSource

/** Runs one deferred step, selected by [kind], on [target]. */
class b_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The content timeline changed and nothing took it on: bring the source info up to date.
            10 -> (target as AdsMediaSource).b()
            else -> throw IllegalStateException("No deferred step of kind $kind")
        }
    }
}
