// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (sqlite-framework is an AAR, not served here).
package androidx.sqlite.db.framework

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The settings an open helper is built from: [b] context, [c] database name (null: in memory),
 * [d] callback, [e] keep the file in the no-backup directory, [f] allow data loss on recovery,
 * [h] write-ahead logging.
 */
class FrameworkSQLiteOpenHelper(
    @JvmField val b: Context,
    @JvmField val c: String?,
    @JvmField val d: SupportSQLiteOpenHelper.Callback,
    @JvmField val e: Boolean,
    @JvmField val f: Boolean,
) {
    @JvmField
    var h: Boolean = false
}
