// Stand-in for the Hearst hub library's Either result type (the real library is not served here).
package com.hearst.android.hub

/** A result that is either a failure ([Left]) or a success ([Right]). */
sealed class Either<out L, out R> {
    data class Left<out L>(internal val left: L) : Either<L, Nothing>()
    data class Right<out R>(internal val right: R) : Either<Nothing, R>()
}

/** The failure held by a [Either.Left]. */
val <L> Either.Left<L>.error: L
    get() = left

/** The success held by a [Either.Right]. */
val <R> Either.Right<R>.value: R
    get() = right

/** This result with its success passed through [transform]; a failure stays as it is. */
inline fun <L, R, T> Either<L, R>.map(transform: (R) -> T): Either<L, T> = when (this) {
    is Either.Left -> this
    is Either.Right -> Either.Right(transform(value))
}
