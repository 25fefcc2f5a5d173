// Stand-in for Room's DatabaseConfiguration (room-runtime is an AAR, not served here).
package androidx.room

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** What a database is opened with: context, file name (null: in memory) and the open-helper factory. */
class DatabaseConfiguration(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val sqliteOpenHelperFactory: (DatabaseConfiguration) -> SupportSQLiteOpenHelper,
)
