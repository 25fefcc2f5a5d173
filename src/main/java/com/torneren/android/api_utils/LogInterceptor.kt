/*
 * The request is logged before it goes down the chain and timed with a monotonic clock. A network
 * failure is logged and rethrown, so the caller still gets the exception.
 */
package com.torneren.android.api_utils

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** OkHttp interceptor that logs each request, its response code and how long it took. */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.w(TAG, "<-- HTTP FAILED ${request.url}: ${e.message}")
            throw e
        }
        // Nanoseconds divided by 1,000,000 give whole milliseconds, rounded down: 2,499,999 ns
        // logs as 2ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${response.request.url} (${tookMs}ms)")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
    }
}
