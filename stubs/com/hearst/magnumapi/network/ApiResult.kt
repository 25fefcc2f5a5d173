// Stand-in for Hearst's magnum API result type (the real library is not served here).
package com.hearst.magnumapi.network

/** The outcome of one content API call: its data, or the error it failed with. */
sealed class ApiResult<out T> {
    class Success<out T>(val data: T) : ApiResult<T>()
    class Error(val throwable: Throwable) : ApiResult<Nothing>()
}

/** The data of a successful call; null when the call failed. */
fun <T> ApiResult<T>.getOrNull(): T? = (this as? ApiResult.Success<T>)?.data

/** The data of a successful call passed through [transform]; a failure stays as it is. */
inline fun <T, R> ApiResult<T>.map(transform: (T) -> R): ApiResult<R> = when (this) {
    is ApiResult.Success -> ApiResult.Success(transform(data))
    is ApiResult.Error -> this
}
