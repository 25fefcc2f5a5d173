package com.welredor.android.thirdparty.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.Flowable

@Dao
interface ThirdPartyDataDao {
    @Query("SELECT * from tpd_usage ORDER BY time ASC")
    fun getUsages(): Flowable<List<ThirdPartyDataUsageEntity>>

    @Insert
    fun insertUsage(usage: ThirdPartyDataUsageEntity)

    @Delete
    fun deleteUsage(usage: ThirdPartyDataUsageEntity)

    @Query("DELETE FROM tpd_usage")
    fun deleteAllUsages()

    @Query("SELECT * FROM tpd_usage WHERE userId = :userId ORDER BY time DESC LIMIT 1")
    fun getLatestUsage(userId: String?): ThirdPartyDataUsageEntity?

    @Query("DELETE FROM tpd_usage WHERE id NOT IN (SELECT id FROM tpd_usage ORDER BY time DESC LIMIT :limit)")
    fun trimUsages(limit: Int)

    /**
     * Stores [usage] unless the user's latest stored usage (none: no segments) has the same segments, then keeps only
     * the newest [limit] usages; returns whether [usage] was stored.
     */
    @Transaction
    fun insertUsageIfChanged(limit: Int, usage: ThirdPartyDataUsageEntity): Boolean {
        if ((getLatestUsage(usage.userId)?.tpdSegments ?: emptyMap<String, Any?>()) == usage.tpdSegments) {
            return false
        }
        insertUsage(usage)
        trimUsages(limit)
        return true
    }
}
