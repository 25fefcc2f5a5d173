package com.welredor.android.thirdparty

import com.google.gson.Gson
import com.welredor.android.identify.UserIdStorage
import com.welredor.android.thirdparty.db.ThirdPartyDataDao
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import java.util.Date

/** Stores the third-party data used for the user, to be published later. */
class ThirdPartyDataUsageRecorder(
    @JvmField val d: ThirdPartyDataDao,
    @JvmField val e: UserIdStorage,
    @JvmField val f: () -> Date,
) {
    /** Stores [usage] (data provider to segments) for the current user at the current time. */
    @Suppress("UNCHECKED_CAST")
    fun track(usage: Map<String, *>) {
        d.insertUsage(ThirdPartyDataUsageEntity(0L, f(), e.userId(), usage as Map<String, Any>))
    }

    companion object {
        /** The size in bytes of [usage] as it is reported: the length of its JSON in UTF-8. */
        @JvmStatic
        fun calculateSize(usage: Map<*, *>): Int = Gson().toJson(usage).toByteArray(Charsets.UTF_8).size
    }
}
