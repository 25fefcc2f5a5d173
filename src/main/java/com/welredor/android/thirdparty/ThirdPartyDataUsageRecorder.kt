package com.welredor.android.thirdparty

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
}
