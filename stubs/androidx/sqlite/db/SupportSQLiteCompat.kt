// Stand-in for androidx.sqlite's SupportSQLiteCompat (androidx.sqlite is an AAR, not served here).
package androidx.sqlite.db

import android.content.Context
import java.io.File

class SupportSQLiteCompat private constructor() {
    object Api21Impl {
        /** The app's no-backup files directory, whose files are left out of backups. */
        @JvmStatic
        fun getNoBackupFilesDir(context: Context): File = context.noBackupFilesDir
    }
}
