package net.sydalor.android.fallback

import io.reactivex.Single

/** Error fallbacks: whatever the error, [kind] 3 resumes with a Single of [fallback]. */
class FallbackLambda(val fallback: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = when (kind) {
        3 -> Single.just(fallback!!)
        else -> throw IllegalStateException("No fallback of kind $kind")
    }
}
