// Stand-in for the Hearst hub library's logging tag helper, as its root package exports it (the real library is not served here).
package com.hearst.android.hub

import com.hearst.android.hub.androidutils.miscellaneous.LOG_TAG as receiverLogTag

/** Log tag of the receiver: the same tag as androidutils.miscellaneous.LOG_TAG gives. */
val Any.LOG_TAG: String
    get() = receiverLogTag
