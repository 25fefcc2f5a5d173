package com.welredor.android.thirdparty.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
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
}
