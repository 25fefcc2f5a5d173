// Stand-in for Braze's BrazeHuaweiPushHandler (the real SDK is not served here).
package com.braze.push

/** Log messages of the Huawei push handler. */
class BrazeHuaweiPushHandler {
    companion object {
        @JvmStatic
        fun b(): String = "Huawei push message has no data"

        @JvmStatic
        fun d(): String = "Huawei push message is not from Braze"
    }
}
