// Stand-in for Hearst's utility map User-Agent interceptor (the real library is not served here).
package com.hearst.utilitymap.data

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the User-Agent header of every request to the platform's HTTP agent (system property
 * "http.agent"), or, when that is not set, to one built from the Android release and device
 * model.
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = System.getProperty("http.agent")?.takeIf { it.isNotBlank() }
            ?: "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}"
        // Header values must be printable ASCII, so anything else (e.g. in a model name) is dropped.
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent.filter { it in ' '..'~' })
            .build()
        return chain.proceed(request)
    }
}
