package com.welredor.android.identify.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.welredor.android.identify.db.model.AliasEntity

/** Room access to the aliases table; [b] inserts aliases, replacing the one of the same tag. */
class AliasDao_Impl(@JvmField val a: RoomDatabase) {
    @JvmField
    val b: EntityInsertAdapter<AliasEntity> = object : EntityInsertAdapter<AliasEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `aliases` (`tag`,`name`,`priority`,`expiry`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AliasEntity) {
            entity.tag?.let { statement.bindText(1, it) } ?: statement.bindNull(1)
            entity.name?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            entity.priority?.let { statement.bindLong(3, it.toLong()) } ?: statement.bindNull(3)
            entity.expiry?.let { statement.bindLong(4, it.time) } ?: statement.bindNull(4)
        }
    }
}
