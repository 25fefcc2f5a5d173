// Stand-in for the Hearst hub library's logging tag helper (the real library is not served here).
package com.hearst.android.hub.androidutils.miscellaneous

/**
 * Log tag of the receiver: its class's simple name (anonymous classes fall back to the last part
 * of the class name), cut to the 23 characters that older Android versions allow for a tag.
 */
val Any.LOG_TAG: String
    get() = javaClass.simpleName.ifEmpty { javaClass.name.substringAfterLast('.') }.take(23)
