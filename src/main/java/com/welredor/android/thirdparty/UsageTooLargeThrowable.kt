package com.welredor.android.thirdparty

/** Third-party data usage of [size] bytes, above the [limit] that may be reported. */
class UsageTooLargeThrowable(val size: Int, val limit: Int) :
    Throwable("Third-party data usage is $size bytes, above the limit of $limit bytes")
