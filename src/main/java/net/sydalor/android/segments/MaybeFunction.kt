package net.sydalor.android.segments

import io.reactivex.Maybe

/** Maps a value to the Maybe that [function] gives for it; a null result gives an empty Maybe. */
class MaybeFunction(private val function: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Maybe.fromCallable { function(value) }
}
