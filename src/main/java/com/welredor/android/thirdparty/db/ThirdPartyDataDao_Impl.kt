package com.welredor.android.thirdparty.db

import androidx.room.RoomDatabase
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/** Room access to the tpd_usage table of database [a]. */
class ThirdPartyDataDao_Impl(@JvmField val a: RoomDatabase) {
    companion object {
        /**
         * ThirdPartyDataDao.insertUsageIfChanged, in one transaction: stores [usage] unless the
         * user's latest stored usage has the same segments, then keeps only the newest [limit]
         * usages; returns whether [usage] was stored.
         */
        @JvmStatic
        fun a(limit: Int, dao: ThirdPartyDataDao_Impl, usage: ThirdPartyDataUsageEntity): Boolean = runBlocking {
            dao.a.useConnection(true) { connection ->
                val latestSegments = connection.prepare("SELECT tpdSegments FROM tpd_usage WHERE userId = ? ORDER BY time DESC LIMIT 1").use { statement ->
                    usage.userId?.let { statement.bindText(1, it) } ?: statement.bindNull(1)
                    if (statement.step() && !statement.isNull(0)) MapStringToAnyConverter.fromFlattenedMap(statement.getText(0)) else null
                }
                if (latestSegments == usage.tpdSegments) return@useConnection false
                connection.prepare("INSERT INTO `tpd_usage` (`id`,`time`,`userId`,`tpdSegments`) VALUES (nullif(?, 0),?,?,?)").use { statement ->
                    statement.bindLong(1, usage.id)
                    usage.time?.let { statement.bindLong(2, it.time) } ?: statement.bindNull(2)
                    usage.userId?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                    usage.tpdSegments?.let { statement.bindText(4, JSONObject(it).toString()) } ?: statement.bindNull(4)
                    statement.step()
                }
                connection.prepare("DELETE FROM tpd_usage WHERE id NOT IN (SELECT id FROM tpd_usage ORDER BY time DESC LIMIT ?)").use { statement ->
                    statement.bindLong(1, limit.toLong())
                    statement.step()
                }
                true
            }
        }
    }
}
